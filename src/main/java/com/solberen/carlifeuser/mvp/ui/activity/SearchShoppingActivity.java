/*
 * Product search screen that hands all search and paging work to its presenter and acts as that
 * presenter's view through RedeemListContract.View2. The keyboard search action passes the typed
 * text to searchProducts, while pull-to-refresh and load-more call loadProducts. The presenter
 * reports back through hideLoading, getRecycler, showMessage and entryDetail. Dagger injection in
 * setupActivityComponent has to come before initData, which uses mPresenter at once.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.di.component.DaggerSearchShoppingComponent;
import com.solberen.carlifeuser.di.module.SearchShoppingModule;
import com.solberen.carlifeuser.mvp.contract.RedeemListContract;
import com.solberen.carlifeuser.mvp.model.entity.SopMallList;
import com.solberen.carlifeuser.mvp.presenter.SearchShoppingPresenter;
import com.jess.arms.integration.AppManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * desc: 搜索商品
 */
public class SearchShoppingActivity extends BaseActivity<SearchShoppingPresenter> implements RedeemListContract.View2 {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Started through AppManager, so the caller supplies no context.
     */
    public static void show() {
        AppManager.getAppManager().startActivity(SearchShoppingActivity.class);
    }

    /**
     * Builds the component from the app component plus a module holding this activity, then
     * injects mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // initData calls mPresenter without a null check, so it relies on this injection having run
        // first.
        DaggerSearchShoppingComponent.builder()
                .appComponent(appComponent)
                .searchShoppingModule(new SearchShoppingModule(this))
                .build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        etSearch.requestFocus();
        // The lambda forwards to onSearchAction, which consumes only the search key.
        etSearch.setOnEditorActionListener((view, actionId, event) -> onSearchAction(view, actionId, event));
        // Initialised before the refresh listener is attached, so no load callback reaches mPresenter
        // before init.
        mPresenter.initAdapter();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // false is load-more and true is refresh. Page state lives in mPresenter, not in this
                // activity.
                mPresenter.loadProducts(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.loadProducts(true);
            }
        });
        // The keyboard is requested 500 ms later from the EditText's queue, after initData has
        // finished.
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                com.jess.arms.utils.DeviceUtils.showSoftKeyboard(getApplicationContext(), etSearch);
            }
        }, 500);
    }

    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The raw text is passed on as typed, including an empty string.
            mPresenter.searchProducts(etSearch.getText().toString());
            com.jess.arms.utils.DeviceUtils.hideSoftKeyboard(getApplicationContext(), view);
            return true;
        }
        return false;
    }

    @Override
    public void hideLoading() {
        // Ends both indicators, because the presenter does not say whether a refresh or a
        // load-more finished.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showLoading() {

    }

    public void setValue(ArrayList<SopMallList> pointsExchange) {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public RecyclerView getRecycler() {
        return recyclerView;
    }

    @Override
    public void entryDetail(String productId) {
        WebViewActivity.show(this, productId, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        com.jess.arms.utils.DeviceUtils.hideSoftKeyboard(getApplicationContext(), etSearch);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_shopping;
    }
}
