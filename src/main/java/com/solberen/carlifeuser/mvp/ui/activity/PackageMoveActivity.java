/*
 * Shows a two-column grid of PackageMove items fetched page by page from
 * ProductApi.getPackageMoveList, and opens an item's H5 page in WebViewActivity when it is tapped.
 * SmartRefreshLayout's refresh and load-more callbacks set pageNo, either back to 1 or one higher,
 * and then call loadPackages. loadPackages sends pageNo and a fixed page size in the shared
 * pageParams object. Page 1 replaces the adapter's data and later pages are appended. Each
 * request, however it ends, stops both the refresh and the load-more indicators.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.api.ProductApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.PackageMove;
import com.solberen.carlifeuser.mvp.ui.adapter.PackageMoveAdapter;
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
import java.util.Collection;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PackageMoveActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Set in setupActivityComponent and needed by loadPackages for both the Retrofit service and
     * the RxErrorHandler, so it must be assigned before any load starts.
     */
    private AppComponent repositoryManager;
    private PackageMoveAdapter adapter;
    /**
     * Request body reused for every page: pageSize is set once in initData and pageNo is
     * overwritten on each load, so only the current page number is ever sent.
     */
    private JsonObject pageParams;
    /**
     * 1-based page of the latest request. Refresh resets it, load-more advances it before the
     * request, and a failed request past page 1 moves it back.
     */
    private int pageNo = 1;

    public static void show(Activity activity) {
        Intent intent = new Intent(activity, PackageMoveActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        repositoryManager = appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_package_move;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        pageParams = new JsonObject();
        pageParams.addProperty("pageSize", 20);

        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        // Starts with no data; the first successful page fills it through setNewData.
        adapter = new PackageMoveAdapter(null);
        recyclerView.setAdapter(adapter);

        // The listener is installed before autoRefresh, so the automatic refresh reaches onRefresh
        // and loads page 1 through the same path as a pull-down.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadPackages();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                loadPackages();
            }
        });
        smartRefreshLayout.autoRefresh();

        // The lambda's own adapter parameter is not used. The item is read by position from the
        // activity's field, and its H5 URL is opened in WebViewActivity.
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            PackageMove packageMove = (PackageMove) this.adapter.getData().get(position);
            WebViewActivity.show(this, packageMove.getH5Url(), 0);
        });
    }

    private void loadPackages() {
        // Replaces the previous pageNo in the shared object. For example, after two load-mores the
        // body carries pageNo 3 with pageSize 20.
        pageParams.addProperty("pageNo", pageNo);
        repositoryManager.repositoryManager().obtainRetrofitService(ProductApi.class).getPackageMoveList(pageParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .doFinally(() -> finishRefresh())
                .subscribe(new ErrorHandleSubscriber(repositoryManager.rxErrorHandler()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed load-more gives back the page number it advanced.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        super.onError(t);
                    }

                    // A successful response with a null or empty list changes nothing, so the list
                    // and the already advanced pageNo stay as they are.
                    public void handleResponse(BaseResponse<ArrayList<PackageMove>> response) {
                        if (response.isSuccess()) {
                            if (response.getData() != null && response.getData().size() != 0) {
                                if (pageNo == 1) {
                                    adapter.setNewData(response.getData());
                                } else {
                                    adapter.addData((Collection) response.getData());
                                }
                            }
                        }
                    }
                });
    }

    private void finishRefresh() throws Exception {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }
}
