/*
 * Keeps the AppComponent from setupActivityComponent and calls UserApi itself, with no presenter.
 * Each load requests the current page, and the response handler either fills the adapter or rolls
 * page back. It then sets the status view from the adapter's total row count. Pull to refresh,
 * load more and the retry button all go through loadRecords, and doFinally stops both refresh
 * animations whatever the outcome.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.FeedBackList;
import com.solberen.carlifeuser.mvp.ui.adapter.FeedBackAdapter;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The user's feedback records (type 0, the kind FeedbackActivity sends), 20 per page. Page 1
 * replaces the list, later pages append.
 */
public class MyFeedBackActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.car_status)
    CarStatusView carStatusView;

    private AppComponent appComponent;
    private FeedBackAdapter adapter;
    /**
     * A 1-based page number; it moves before a request is sent and is put back if that request
     * yields nothing.
     */
    private int page = 1;

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, MyFeedBackActivity.class));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_feed_back;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("反馈记录");
        // Starts with no rows; the first successful response supplies them.
        adapter = new FeedBackAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        carStatusView.showLoading();
        carStatusView.setOnRetryClickListener(this::onRetryClick);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadRecords();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadRecords();
            }
        });
        loadRecords();
    }

    private void onRetryClick(View view) {
        carStatusView.showLoading();
        // Retry starts again from page 1, so its response replaces the list instead of appending
        // to it.
        page = 1;
        loadRecords();
    }

    private void loadRecords() {
        // Runs the request on the io scheduler and delivers the result on the main thread. It is
        // also tied to this activity's lifecycle, so it is disposed when the activity goes away.
        appComponent.repositoryManager().obtainRetrofitService(UserApi.class)
                .getFeedbackRecords(0, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> finishLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<FeedBackList>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<FeedBackList> response) {
                        // Rows are used only when the call succeeded and both data and its list
                        // are present; a response missing any of these counts as no page.
                        if (response.isSuccess() && response.getData() != null && response.getData().getList() != null) {
                            if (page == 1) {
                                adapter.setNewData(response.getData().getList());
                            } else {
                                adapter.addData(response.getData().getList());
                            }
                        } else if (page > 1) {
                            // Example: load more moves page from 2 to 3 and the answer fails, so
                            // page returns to 2 and the next load more asks for 3 again. A failed
                            // refresh stays at 1.
                            page--;
                        }
                        // The empty state follows the whole list, so an empty later page keeps
                        // the rows already shown.
                        if (adapter.getData().size() == 0) {
                            carStatusView.showEmpty();
                        } else {
                            carStatusView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Lets the rxErrorHandler report the error before the page is rolled back.
                        super.onError(t);
                        if (page > 1) {
                            page--;
                        }
                        // Only the empty case is set here; with rows present, the status view is
                        // left unchanged.
                        if (adapter.getData().size() == 0) {
                            carStatusView.showEmpty();
                        }
                    }
                });
    }

    private void finishLoading() throws Exception {
        // The field may already be null when this runs, because unbind clears it. Both finish
        // calls are made because the same request serves refresh and load more.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }
}
