/*
 * Shows the gift list of one community in a collapsible list above a DWebView. show() passes the
 * community id as an intent extra, and initData reads it, sets up the adapter and requests the
 * list from ProductApi.getGiftList. The request runs on an IO thread and delivers on the main
 * thread, tied to this activity's lifecycle. From a non-empty successful response, the first item
 * supplies both the page loaded in the web view and giftCityId, which the post button later
 * forwards to ApplicationPackageActivity. The title toggles the list's visibility, and tapping the
 * list hides it.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.api.ProductApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.Community2;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import wendu.dsbridge.DWebView;

public class CommunityDetailsActivity extends BaseActivity {
    @BindView(R.id.web_view)
    DWebView webView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_post)
    TextView tvPost;
    /**
     * Read from the "communityId" extra in initData and sent as the only argument of getGiftList.
     */
    private String communityId;
    /**
     * Raw-typed adapter that starts with no data and is filled once, by addData, when the response
     * arrives.
     */
    private BaseQuickAdapter communityAdapter;
    /**
     * Taken from the first item of a successful, non-empty response; until then it stays null, and
     * that is the value tv_post forwards.
     */
    private  String giftCityId;
    /**
     * Kept from setupActivityComponent because initData dereferences it for the Retrofit service
     * and the error handler, so it must be set before initData runs.
     */
    private AppComponent appComponent;

    /**
     * Uses the same "communityId" key that initData reads back.
     */
    public static void show(Activity activity,String communityId){
        Intent intent=new Intent(activity,CommunityDetailsActivity.class);
        intent.putExtra("communityId",communityId);
        ArmsUtils.startActivity(activity,intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_community_details;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent=appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Each row shows the gift name and hides its divider only on the last row: with 3 items,
        // position 2 hides it and positions 0 and 1 show it. Both branches are needed because
        // recycled rows keep their previous visibility.
        communityAdapter=new BaseQuickAdapter<Community2,BaseViewHolder>(R.layout.ad_community_details,null) {
            @Override
            protected void convert(BaseViewHolder helper, Community2 item) {
                    helper.setText(R.id.tv_title,item.getGiftName());
                    if(helper.getAdapterPosition()== communityAdapter.getData().size() - 1){
                        helper.getView(R.id.view).setVisibility(View.GONE);
                    }else{
                        helper.getView(R.id.view).setVisibility(View.VISIBLE);
                    }
            }
        };
        communityAdapter.openLoadAnimation();
        recyclerView.setAdapter(communityAdapter);
        communityId=getIntent().getStringExtra("communityId");


        // Subscribing on Schedulers.io and observing on the main thread lets the callback touch
        // the adapter and web view safely. bindToLifecycle ends the stream with the activity, and
        // failures go to the app-wide rxErrorHandler instead of onNext.
        appComponent.repositoryManager().obtainRetrofitService(ProductApi.class).getGiftList(communityId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
            @Override
            public void onNext(Object o) {
                // Unchecked cast: the untyped payload is treated as a response holding an
                // ArrayList of Community2.
                handleCommunityResponse((BaseResponse<ArrayList<Community2>>)o);
            }

            public void handleCommunityResponse(BaseResponse<ArrayList<Community2>> response){
                // A failed response, null data and an empty list all end in the same toast, and
                // none of them touches the adapter, giftCityId or the web view.
                if(response.isSuccess()&&response.getData()!=null&&response.getData().size()!=0) {
                    communityAdapter.addData((Collection)response.getData());
                    // Only the first item's city id and H5 URL are used; the other items appear
                    // only as rows in the list.
                    giftCityId=response.getData().get(0).getGiftCityId();
                    webView.loadUrl(response.getData().get(0).getH5Url());
                }else{
                    ToastUtils.showToast(getApplicationContext(),"没有数据");
                }
            }
        });
    }

    @OnClick({R.id.recyclerView,R.id.tv_bar_title,R.id.tv_post})
    public void onClick(View view){
        // recyclerView, the bar title and tv_post all arrive here through the generated binding's
        // debounced listeners.
        switch (view.getId()){
            case R.id.recyclerView:
                // Tapping the list itself collapses it; only the title can bring it back.
                recyclerView.setVisibility(View.GONE);
                break;
            case R.id.tv_bar_title:
                // The title acts as a toggle: GONE becomes VISIBLE, and any other state, VISIBLE
                // or INVISIBLE, becomes GONE.
                if(recyclerView.getVisibility()== View.GONE) {
                    recyclerView.setVisibility(View.VISIBLE);
                }else{
                    recyclerView.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_post:
                ApplicationPackageActivity.show(this,giftCityId);
                break;
            default:
        }
    }
}
