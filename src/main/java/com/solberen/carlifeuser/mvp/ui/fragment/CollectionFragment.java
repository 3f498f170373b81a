/*
 * Shows one paged list of the user's collected items, using the "type" argument to choose
 * commodity entries (type 0) or merchant entries (any other value); tapping an entry opens its
 * details screen. initData builds the matching adapter, shows the loading state and requests page
 * 1. Pull-to-refresh resets page to 1 and load-more advances it, and both go through
 * requestCollections, which fetches 20 entries for the current type and page. A response replaces
 * the list on page 1 and appends to it otherwise, and the status view then switches between
 * content and empty. Each instance creates only the adapter for its type, so code for the other
 * type must not touch the other adapter field.
 */
package com.solberen.carlifeuser.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseList;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.Collection;
import com.solberen.carlifeuser.mvp.ui.adapter.CollectionCardAdapter;
import com.solberen.carlifeuser.mvp.ui.adapter.CollectionCommodityAdapter;
import com.solberen.carlifeuser.mvp.ui.activity.MServicesDetailsActivity;
import com.solberen.carlifeuser.mvp.ui.activity.MerchantDetailsActivity;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CollectionFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cancel_action)
    CarStatusView cancelAction;
    private com.jess.arms.di.component.AppComponent appComponent;
    /**
     * 0 selects commodity entries and their adapter, and any other value selects merchant entries;
     * it is read once from the arguments and sent with every request.
     */
    private int type;
    private CollectionCardAdapter merchantAdapter;
    private CollectionCommodityAdapter collectionAdapter;

    /**
     * One-based page number shared by refresh, load-more and retry; requestCollections reads it
     * when building the request and again when the response arrives, so it sets both the page
     * fetched and whether the result replaces or appends.
     */
    private int page = 1;

    /**
     * Stores type in the arguments bundle so it survives the fragment being recreated; initData
     * reads it back from there.
     */
    public static CollectionFragment newInstance(int type) {
        CollectionFragment fragment = new CollectionFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The app component is this fragment's only route to the Retrofit service and the shared error
     * handler.
     */
    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collection, container, false); //fragment的布局
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on newInstance having set the arguments; without them getArguments returns null
        // and getInt throws.
        Bundle arguments = getArguments();
        type = arguments.getInt("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Loading shows before the first request; retry shows it again and re-requests the current
        // page.
        cancelAction.showLoading();
        cancelAction.setOnRetryClickListener(view -> onRetryClick(view));

        if (type == 0) {
            collectionAdapter = new CollectionCommodityAdapter(null);

            collectionAdapter.openLoadAnimation();
            recyclerView.setAdapter(collectionAdapter);

            // A tap reads the entry at that position from the adapter's data and opens the details
            // screen for its source id.
            collectionAdapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
                Collection collection = collectionAdapter.getData().get(position);
                if (collection.getSourceType().equals("100") || collection.getSourceType().equals("111")) {
                    MServicesDetailsActivity.show(getActivity(), collection.getSourceId());
                } else {
                    MServicesDetailsActivity.show(getActivity(), collection.getSourceId());
                }
            });
        } else {
            merchantAdapter = new CollectionCardAdapter(null);

            merchantAdapter.openLoadAnimation();
            recyclerView.setAdapter(merchantAdapter);

            merchantAdapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> onMerchantItemClick(adapter, view, position));
        }

        // The first request runs before the refresh listener is attached, with page still 1.
        requestCollections();


        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and lowered again if the request
                // fails.
                page++;
                requestCollections();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the response replaces the whole list instead of
                // appending to it.
                page = 1;
                requestCollections();
            }
        });
    }

    private void onRetryClick(View view) {
        cancelAction.showLoading();
        requestCollections();
    }

    /**
     * A merchant tap opens the merchant details for the tapped entry's source id.
     */
    private void onMerchantItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        Collection v = merchantAdapter.getData().get(position);
        MerchantDetailsActivity.show(getActivity(), v.getSourceId());
    }

    /**
     * Fetches 20 entries off the main thread and handles the result on it. doFinally stops both
     * indicators because one request serves refresh and load-more alike, and the lifecycle binding
     * drops the result if the fragment goes away first. Example: after two load-mores page is 3,
     * so the call asks for page 3 and appends it.
     */
    private void requestCollections() {
        appComponent.repositoryManager().obtainRetrofitService(UserApi.class).getCollectBox(type, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> finishRefreshing())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(Object baseResponse) {
                        // The cast assumes the service emits this shape; any other response type
                        // throws ClassCastException here.
                        BaseResponse<BaseList<Collection>> response = (BaseResponse<BaseList<Collection>>) baseResponse;
                        if (response.isSuccess()) {
                            if (type == 0) {
                                // Page 1 replaces the data, so a refresh drops what was shown;
                                // later pages append.
                                if (page == 1) {
                                    collectionAdapter.setNewData(response.getData().getList());
                                } else {
                                    collectionAdapter.addData((java.util.Collection) response.getData().getList());
                                }

                                // Empty is judged on the whole list after merging, so an empty
                                // later page still shows content when earlier pages exist.
                                if (collectionAdapter == null || collectionAdapter.getData() == null || collectionAdapter.getData().size() == 0) {
                                    //显示空页面
                                    cancelAction.showEmpty();
                                } else {
                                    cancelAction.showContent();
                                }
                            } else {
                                if (page == 1) {
                                    merchantAdapter.setNewData(response.getData().getList());
                                } else {
                                    merchantAdapter.addData((java.util.Collection) response.getData().getList());
                                }

                                if (merchantAdapter == null || merchantAdapter.getData() == null || merchantAdapter.getData().size() == 0) {
                                    //显示空页面
                                    cancelAction.showEmpty();
                                } else {
                                    cancelAction.showContent();
                                }
                            }
                        } else {
                            // An unsuccessful response steps the page back so the next load-more
                            // asks for the same page again; unlike onError, this branch shows the
                            // empty state on later pages too.
                            if (page > 1) page--;
                            cancelAction.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // super.onError passes the failure to the shared error handler. A failed
                        // later page keeps the pages already listed; a failed first page shows the
                        // empty state.
                        super.onError(throwable);
                        if (page > 1) {
                            page--;
                        } else {
                            cancelAction.showEmpty();
                        }
                    }
                });
    }

    /**
     * Checks for null because unbinding clears the view field and doFinally still runs when the
     * lifecycle binding disposes the request.
     */
    private void finishRefreshing() throws Exception {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }
}
