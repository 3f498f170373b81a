/*
 * Lists Information articles from ProductApi.getInformationList vertically, 20 per page, and opens
 * an article's H5 link in WebViewActivity when it is tapped. The first page is loaded directly in
 * initData behind CarStatusView's loading state. After that, pull-to-refresh resets pageNo to 1
 * and load-more advances it, and both call loadInformation. Each response chooses between content
 * and the empty state, replaces or appends list data, and compares pageNo with the page count to
 * decide whether more pages can load. A retry button reloads the current page.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.api.ProductApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.Information;
import com.solberen.carlifeuser.mvp.model.entity.PaginationInfo;
import com.solberen.carlifeuser.mvp.ui.adapter.InformationAdapter;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PopularInformationActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.car_status)
    CarStatusView carStatusView;

    private AppComponent repositoryManager;
    private InformationAdapter adapter;
    /**
     * 1-based page of the latest request. A failed or unsuccessful load past page 1 steps it back,
     * so the next load-more asks for the same page again.
     */
    private int pageNo = 1;

    public static void show(Activity activity, String title) {
        Intent intent = new Intent(activity, PopularInformationActivity.class);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        repositoryManager = appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_popular_information;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // String concatenation turns an absent title into the text null instead of passing null to
        // setTitle.
        setTitle("" + getIntent().getExtras().getString("title"));

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                loadInformation();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadInformation();
            }
        });

        // The first load happens here rather than through autoRefresh, so the status view, not the
        // refresh header, shows progress.
        carStatusView.showLoading();
        loadInformation();
        carStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carStatusView.showLoading();
                // Retry reloads whatever page pageNo currently holds.
                loadInformation();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter is created after the first loadInformation call. This works because the
        // response is delivered through the main-thread scheduler only after initData returns.
        adapter = new InformationAdapter(null);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Information information = (Information) PopularInformationActivity.this.adapter.getData().get(position);
                // WebViewActivity is started from AppManager's current activity with the article's
                // H5 URL.
                WebViewActivity.show(AppManager.getAppManager().getCurrentActivity(), information.getH5(),1);

            }
        });
    }

    private void loadInformation() {
        // pageNo is read when the call is made; for example, the second load-more requests page 3
        // with size 20.
        repositoryManager.repositoryManager().obtainRetrofitService(ProductApi.class).getInformationList(pageNo, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> finishRefresh())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber(repositoryManager.rxErrorHandler()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<PaginationInfo> response) {
                        // Content is shown only for a successful response with data. Any other
                        // response shows the empty state on the first page and keeps the list on
                        // later pages.
                        if (response.isSuccess() && response.getData()!=null) {
                            carStatusView.showContent();
                            if (pageNo == 1) {
                                adapter.setNewData(response.getData().getList());
                            } else {
                                adapter.addData((Collection) response.getData().getList());
                            }
                        }else if (pageNo > 1) {
                            pageNo--;
                        }else{
                            carStatusView.showEmpty();
                        }

                        PaginationInfo paginationInfo = response.getData();
                        // without page data there is nothing more to load
                        if (paginationInfo == null || paginationInfo.getPages() == pageNo) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            smartRefreshLayout.resetNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error goes to RxErrorHandler first. Then a load-more failure steps
                        // pageNo back and a first-page failure shows the empty state.
                        super.onError(t);
                        if (pageNo > 1) {
                            pageNo--;
                        } else {
                            carStatusView.showEmpty();
                        }
                    }
                });
    }

    /**
     * Stops both indicators, because either a refresh or a load-more may have started the request.
     */
    private void finishRefresh() throws Exception {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }
}
