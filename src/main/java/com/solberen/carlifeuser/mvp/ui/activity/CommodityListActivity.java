/*
 * Shows a store's products in a paged list. show passes storeId, categoryId and userStoreInterest.
 * initData reads them, builds a StoreProductAdapter and asks the presenter for the first page.
 * Pull-to-refresh sets mPresenter.page to 1 and load-more increments it; each then reloads.
 * setStoreProductList replaces the rows when page is 1 and appends otherwise, so that counter is
 * state shared with the presenter. hideLoading stops both refresh indicators.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.di.component.DaggerCommodityListComponent;
import com.solberen.carlifeuser.mvp.contract.StoreProductContract;
import com.solberen.carlifeuser.mvp.model.entity.StoreProduct;
import com.solberen.carlifeuser.mvp.presenter.CommodityListPresenter;
import com.solberen.carlifeuser.mvp.ui.adapter.StoreProductAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CommodityListActivity extends BaseActivity<CommodityListPresenter> implements StoreProductContract.View2 {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private String storeId;


    /**
     * The typeId argument is stored under the "categoryId" key, which initData reads back.
     */
    public static void show(Activity activity, String storeId, String typeId, String storeInterest) {
        Intent intent = new Intent(activity, CommodityListActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("categoryId", typeId);
        intent.putExtra("userStoreInterest", storeInterest);
        ArmsUtils.startActivity(activity, intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The view is bound into the component directly, so the injected presenter receives this
        // activity as its view.
        DaggerCommodityListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    private StoreProductAdapter adapter;
    private String categoryId;
    private String userStoreInterest;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_commodity_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        storeId = getIntent().getStringExtra("storeId");
        categoryId = getIntent().getStringExtra("categoryId");
        userStoreInterest = getIntent().getStringExtra("userStoreInterest");
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // userStoreInterest goes to the adapter along with null data, so the list starts empty.
        adapter = new StoreProductAdapter(null, userStoreInterest);
        recyclerView.setAdapter(adapter);
        // The first load uses the presenter's starting page, and setStoreProductList decides from
        // that page whether to replace or append.
        mPresenter.loadCommodities(storeId, categoryId);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. For example, after page 1 it becomes 2,
                // and the rows that come back are appended.
                mPresenter.page++;
                mPresenter.loadCommodities(storeId, categoryId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next setStoreProductList replace all rows instead of
                // appending to stale ones.
                mPresenter.page = 1;
                mPresenter.loadCommodities(storeId, categoryId);
            }
        });
    }

    @Override
    public void hideLoading() {
        // Both indicators are stopped because this one method ends a refresh and a load-more
        // alike.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setStoreProductList(List<StoreProduct> list) {
        // With page 1 the list is replaced; with page 3 the new rows go after the existing ones.
        if (mPresenter.page == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
    }


}
