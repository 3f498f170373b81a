/*
 * Lists the usage records of one benefit card, whose userInterestId comes from the launching
 * intent, with pull-to-refresh and load-more paging. A refresh resets page to 1 and a load-more
 * raises it before loadRecords asks for 20 records of that page. Page 1 results replace the list
 * and later pages append. When a call errors, page is stepped back; both the header and the footer
 * are closed in doFinally whatever the outcome.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseList;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.BenefitCardRecording;
import com.solberen.carlifeuser.mvp.ui.adapter.BenefitCardRecordingAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class BenefitCardRecordingActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private BenefitCardRecordingAdapter adapter;
    private AppComponent appComponent;
    /**
     * Page the next request asks for; load-more raises it before the call and a failure lowers it
     * again, and it never drops below 1.
     */
    private int page = 1;
    /**
     * Card whose records are listed; initData reads it from the intent extra.
     */
    private String userInterestId;


    /**
     * Stores the card id as the "userInterestId" extra that initData reads back.
     */
    public static void show(Activity activity, String userInterestId) {
        Intent intent = new Intent(activity, BenefitCardRecordingActivity.class);
        intent.putExtra("userInterestId", userInterestId);
        activity.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_benefit_card_recording;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new BenefitCardRecordingAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras, as show supplies them; otherwise bundle is null here.
        userInterestId = bundle.getString("userInterestId");

        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with page 2 shown, load-more asks for page 3; if that fails, page goes
                // back to 2, so the next load-more asks for 3 again.
                page++;
                loadRecords();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadRecords();
            }
        });
    }

    private void loadRecords() {
        // doOnError undoes a load-more increment when the request errors, and doFinally closes
        // both indicators after success, error or disposal.
        appComponent.repositoryManager().obtainRetrofitService(UserApi.class)
                .getUserCardList(userInterestId, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> { if (page > 1) page--; })
                .doFinally(() -> finishLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so each item arrives as Object and is cast to the
                        // paged record response.
                        handleRecords((BaseResponse<BaseList<BenefitCardRecording>>) o);
                    }

                    public void handleRecords(BaseResponse<BaseList<BenefitCardRecording>> response) {
                        // A failed response or missing data leaves the list as it is, and the
                        // next load-more asks for the same page again.
                        if (response.isSuccess() && response.getData() != null) {
                            if (page == 1) {
                                adapter.setNewData(response.getData().getList());
                            } else {
                                adapter.addData((Collection) response.getData().getList());
                            }

                        } else if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    /**
     * Shared by refresh and load-more, so it finishes both indicators instead of tracking which
     * one started the call.
     */
    private void finishLoading() throws Exception {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }
}
