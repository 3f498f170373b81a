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
import com.jess.arms.base.c;
import com.jess.arms.c.i;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.e;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Lists the user's collected items in pages of 20. Type 0 shows commodities; any other type shows
 * merchants.
 */
public class CollectionFragment extends c {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cancel_action)
    CarStatusView cancelAction;
    private com.jess.arms.a.a.a_2 appComponent;
    private int type;
    private CollectionCardAdapter merchantAdapter;
    private CollectionCommodityAdapter collectionAdapter;

    /**
     * Page numbers start at 1. Refresh resets the page to 1, and load-more advances it before
     * requesting.
     */
    private int page = 1;

    public static CollectionFragment newInstance(int type) {
        CollectionFragment fragment = new CollectionFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void a(com.jess.arms.a.a.a_2 appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collection, container, false); //fragment的布局
    }

    @Override
    public void a(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // getArguments() is not null-checked, so this fragment must be created through
        // newInstance.
        type = arguments.getInt("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The loading state stays up until a response arrives. Retry restores it before requesting
        // again.
        cancelAction.showLoading();
        cancelAction.setOnRetryClickListener(view -> onRetryClick(view));

        // Each instance creates only one of the two adapters, and requestCollections picks the
        // adapter by the same type. type must not change after this point.
        if (type == 0) {
            collectionAdapter = new CollectionCommodityAdapter(null);

            collectionAdapter.m();
            recyclerView.setAdapter(collectionAdapter);

            collectionAdapter.a((com.chad.library.a.a.b_2.b_3) (adapter, view, position) -> {
                Collection collection = collectionAdapter.f().get(position);
                if (collection.getSourceType().equals("100") || collection.getSourceType().equals("111")) {
                    MServicesDetailsActivity.show(getActivity(), collection.getSourceId());
                } else {
                    MServicesDetailsActivity.show(getActivity(), collection.getSourceId());
                }
            });
        } else {
            merchantAdapter = new CollectionCardAdapter(null);

            merchantAdapter.m();
            recyclerView.setAdapter(merchantAdapter);

            merchantAdapter.a((com.chad.library.a.a.b_2.b_3) (adapter, view, position) -> onMerchantItemClick(adapter, view, position));
        }

        // The first request uses page 1 and is sent before the refresh listener is attached.
        requestCollections();


        smartRefreshLayout.a(new e() {
            @Override
            public void a(j refreshLayout) {
                // The page is advanced before the request. Nothing here lowers it again if the
                // request fails.
                page++;
                requestCollections();
            }

            @Override
            public void onRefresh(j refreshLayout) {
                page = 1;
                requestCollections();
            }
        });
    }

    private void onRetryClick(View view) {
        cancelAction.showLoading();
        requestCollections();
    }

    private void onMerchantItemClick(com.chad.library.a.a.b_2 adapter, View view, int position) {
        Collection v = merchantAdapter.f().get(position);
        MerchantDetailsActivity.show(getActivity(), v.getSourceId());
    }

    /**
     * Requests page `page` (size 20) for the current type. The network call runs on the io
     * scheduler and results arrive on the main thread. doFinally ends the refresh indicators on
     * success and on error alike.
     */
    private void requestCollections() {
        appComponent.c().a(UserApi.class).getCollectBox(type, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> finishRefreshing())
                .compose(i.a(this))
                .subscribe(new ErrorHandleSubscriber(appComponent.d()) {
                    @Override
                    public void onNext(Object baseResponse) {
                        BaseResponse<BaseList<Collection>> response = (BaseResponse<BaseList<Collection>>) baseResponse;
                        if (response.isSuccess()) {
                            if (type == 0) {
                                // Page 1 replaces the list, and later pages append to it.
                                if (page == 1) {
                                    collectionAdapter.a(response.getData().getList());
                                } else {
                                    collectionAdapter.a((java.util.Collection) response.getData().getList());
                                }

                                // The empty state depends on the whole accumulated list. An empty
                                // later page therefore keeps existing content visible.
                                if (collectionAdapter == null || collectionAdapter.f() == null || collectionAdapter.f().size() == 0) {
                                    //显示空页面
                                    cancelAction.showEmpty();
                                } else {
                                    cancelAction.showContent();
                                }
                            } else {
                                if (page == 1) {
                                    merchantAdapter.a(response.getData().getList());
                                } else {
                                    merchantAdapter.a((java.util.Collection) response.getData().getList());
                                }

                                if (merchantAdapter == null || merchantAdapter.f() == null || merchantAdapter.f().size() == 0) {
                                    //显示空页面
                                    cancelAction.showEmpty();
                                } else {
                                    cancelAction.showContent();
                                }
                            }
                        } else {
                            // A non-success response shows the empty state even when earlier pages
                            // are already loaded.
                            cancelAction.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // super.onError passes the failure to the shared error handler before the
                        // empty state is shown.
                        super.onError(throwable);
                        cancelAction.showEmpty();
                    }
                });
    }

    private void finishRefreshing() throws Exception {
        // Guards against the view field having already been cleared by unbind.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.b();
            smartRefreshLayout.c();
        }
    }
}
