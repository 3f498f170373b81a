/*
 * Acts as the view the presenter drives: showLoading and hideLoading turn the swipe spinner on and
 * off, and startLoadMore and endLoadMore raise and lower isLoadingMore. The scroll listener reads
 * that flag so that only one next-page request runs at a time. getRxPermissions and getActivity
 * hand the presenter the injected RxPermissions and this activity.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.di.component.UserComponentImpl;
import com.solberen.carlifeuser.mvp.contract.PermissionContract;
import com.solberen.carlifeuser.mvp.presenter.UserPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * The framework template's user list. The component injects the presenter, RxPermissions, the
 * layout manager and the adapter; the presenter loads the first page when the screen is created,
 * a pull reloads it, and reaching the end of the list loads the next page.
 */
public class UserActivity extends BaseActivity<UserPresenter> implements PermissionContract.View2 {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Package-visible so the component can inject them. initData uses layoutManager and adapter,
     * so the injection in setupActivityComponent must have run first.
     */
    RxPermissions rxPermissions;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter adapter;

    /**
     * True between startLoadMore and endLoadMore; no new next-page request starts while it is set.
     */
    private boolean isLoadingMore;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide one with this activity as the contract view, then
        // injects the fields above and the presenter.
        UserComponentImpl.builder()
                .appComponent(appComponent)
                .userContract(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSwipeRefreshLayout.setOnRefreshListener(() -> mPresenter.loadUsers(true));
        ArmsUtils.configRecyclerView(mRecyclerView, layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) returning
                // false means the bottom is reached. onScrolled fires on every scroll step, so
                // without the flag one swipe past the end could send several loadUsers(false)
                // calls. With it, the first call raises the flag through startLoadMore and the
                // rest are skipped until endLoadMore.
                if (dy > 0 && !isLoadingMore && !recyclerView.canScrollVertically(1)) {
                    mPresenter.loadUsers(false);
                }
            }
        });
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void startLoadMore() {
        isLoadingMore = true;
    }

    @Override
    public void endLoadMore() {
        isLoadingMore = false;
    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
