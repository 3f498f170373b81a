/*
 * Shows a benefit card's introduction: a column of images followed by a paged list of stores,
 * fetched from the card-introduce endpoint 20 stores at a time. Page 1, either the first load or a
 * pull-to-refresh, rebuilds the whole column with a fresh adapter. Later pages append to that
 * adapter. pageNo is shared by the refresh listener and loadStores and is rolled back when a later
 * page fails. The refresh indicators are stopped when each request ends.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.mvp.model.api.ProductApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.CardInfo;
import com.solberen.carlifeuser.mvp.ui.widget.BenefitCardTitleStyle;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class EntitlementCardInfoActivity extends BaseActivity {
    @BindView(R.id.ll_group)
    LinearLayout ll_group;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Page currently requested or last loaded; it starts at 1 and is sent as pageNo with every
     * request.
     */
    private int pageNo=1;

    private AppComponent appComponent;
    /**
     * Reused across requests; loadStores overwrites pageNo each time while pageSize stays at 20.
     */
    private JsonObject params;
    /**
     * Created only when page 1 succeeds and null until then; later pages append to it.
     */
    private BaseQuickAdapter<CardInfo.StoreRespDtoListBean.ListBean, BaseViewHolder> storeAdapter;

    public static void show(Activity activity){
        Intent intent = new Intent(activity, EntitlementCardInfoActivity.class);
        // Started without a result, and no extras are passed.
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        this.appComponent=appComponent;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_entitlement_card_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        params=new JsonObject();
        params.addProperty("pageSize", "20");

        // The first load starts with pageNo 1, before the refresh listener is attached.
        loadStores();

        //刷新
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before loading so loadStores sends the next page number, or page 1
                // again if the first page never loaded.
                pageNo = storeAdapter == null ? 1 : pageNo + 1;
                loadStores();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, which rebuilds the column in handleResponse.
                pageNo = 1;
                loadStores();
            }
        });
    }

    private void loadStores() {
        // addProperty replaces the previous pageNo, so the body holds only the current page.
        params.addProperty("pageNo", pageNo);
        appComponent.repositoryManager()
                .obtainRetrofitService(ProductApi.class)
                .getCardIntroduce(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> { if (pageNo > 1) pageNo--; })
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .doFinally(()->finishRefreshing())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CardInfo>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<CardInfo> cardInfoBaseResponse) {
                        handleResponse(cardInfoBaseResponse);
                    }

                    public void handleResponse(BaseResponse<CardInfo> response){
                        // A reply without success rolls pageNo back in the same way the error path
                        // does.
                        if (response.isSuccess()) {
                            CardInfo data = response.getData();
                            List<CardInfo.StoreRespDtoListBean.ListBean> list = data.getStoreRespDtoList().getList();
                            // Page 1 clears the column before adding images and the list, so a
                            // refresh does not duplicate them.
                            if (pageNo==1) {
                                ll_group.removeAllViews();
                                // The cast requires getImgList to return an ArrayList at run time.
                                ArrayList<String> imgList = (ArrayList<String>) data.getImgList();
                                for (String imgUrl:imgList) {
                                    // Images are added in reply order, above the store list that
                                    // follows.
                                    ImageView imageView = new ImageView(getApplicationContext());
                                    ll_group.addView(imageView);
                                    ImageUtils.loadAvatar(getApplicationContext(),imgUrl,imageView);
                                }

                                RecyclerView storeListView = new RecyclerView(getApplicationContext());
                                ll_group.addView(storeListView);
                                storeListView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                // Each page-1 load creates a new adapter and RecyclerView, which
                                // replaces the old list content instead of clearing it.
                                storeAdapter = new BaseQuickAdapter<CardInfo.StoreRespDtoListBean.ListBean,BaseViewHolder>(R.layout.card_item,list) {
                                    @Override
                                    protected void convert(BaseViewHolder helper, CardInfo.StoreRespDtoListBean.ListBean item) {
                                        ImageUtils.loadAvatar(mContext,item.getStoreImg(),helper.getView(R.id.iv_store_icon));
                                        BenefitCardTitleStyle title = helper.getView(R.id.tv_store_name);
                                        title.setTitle(item.getStoreName());
                                        title.setData(item.getUserStoreInterest());
                                        helper.setText(R.id.tv_store_score, item.getScore());
                                        helper.setText(R.id.tv_store_address, item.getAddress());
                                        helper.setText(R.id.tv_store_number, item.getOrderNum());
                                        // The distance is shown as its raw value with a "km"
                                        // suffix.
                                        helper.setText(R.id.tv_store_distance, item.getDistance() + "km");
                                    }
                                };
                                storeAdapter.openLoadAnimation();
                                storeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Reads from the adapter's data, which includes appended
                                        // pages, so positions stay valid after load-more.
                                        CardInfo.StoreRespDtoListBean.ListBean listBean = (CardInfo.StoreRespDtoListBean.ListBean) adapter.getData().get(position);
                                        MerchantDetailsActivity.show(EntitlementCardInfoActivity.this,listBean.getStoreId());
                                    }
                                });
                                storeListView.setAdapter(storeAdapter);
                            }else {
                                // Later pages expect page 1 to have built storeAdapter already;
                                // the load-more listener stays on page 1 while the adapter is
                                // null.
                                storeAdapter.addData(list);
                            }
                        } else if (pageNo > 1) {
                            pageNo--;
                        }
                    }
                });
    }

    private void finishRefreshing() throws Exception {
        // Both indicators are finished because either a refresh or a load-more may have started
        // the request.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }
}
