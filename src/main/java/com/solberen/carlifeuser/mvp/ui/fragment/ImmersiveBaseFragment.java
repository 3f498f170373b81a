/*
 * Base fragment that keeps its layout view, binds ButterKnife views and sets up the status bar
 * before running subclass hooks in a fixed order. onCreateView inflates getLayoutId() once and
 * reuses that view when the view is recreated. onViewCreated binds views, finds the optional
 * status_bar_view and toolbar, and applies the ImmersionBar setup. It then calls initStatusBar,
 * initData, initListeners, initView, initRequest and loadData in that order. initImmersionBar
 * enables keyboard adjustment and then calls setupImmersionBar for subclass changes.
 */
package com.solberen.carlifeuser.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solberen.carlifeuser.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 描述: 沉浸式 Fragment 基类
 */
public abstract class ImmersiveBaseFragment extends com.gyf.immersionbar.components.ImmersionFragment {

    /**
     * Simple class name of the concrete subclass, set in the constructor.
     */
    protected String tag;
    /**
     * Set in onAttach by casting the context, so a host context that is not an Activity throws
     * ClassCastException there.
     */
    protected Activity activity;
    protected Toolbar toolbar;
    protected View statusBarView;
    protected View rootView;

    /**
     * Holds the ButterKnife bindings made in onViewCreated; onDestroy uses it to release them.
     */
    private Unbinder unbinder;

    public ImmersiveBaseFragment() {
        tag = this.getClass().getSimpleName();
    }


    /**
     * 初始化StatusBar
     */
    private void setupStatusBar() {
        // 默认着色状态栏
        if (null != statusBarView) {
            // A status_bar_view in the layout takes priority; otherwise the toolbar is used as the
            // title bar, and it may be null if the layout has no toolbar.
            ImmersionBar.setStatusBarView(this, statusBarView);
        } else {
            ImmersionBar.setTitleBar(this, toolbar);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only on the first call; later calls return the same view with its
        // state.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        } else {
            // A view can have only one parent, so the kept view is detached from its old container
            // before the framework adds it again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so the bound fields exist before any hook below reads them.
        unbinder = ButterKnife.bind(this, view);
        // 设置沉浸式
        statusBarView = view.findViewById(R.id.status_bar_view);
        toolbar = view.findViewById(R.id.toolbar);
        setupStatusBar();
        // Runs after setupStatusBar, so a subclass can override the default status bar handling.
        initStatusBar();
        // Runs here, not in onCreate, so bound views are set when initData runs.
        initData(savedInstanceState);

        // 事件监听
        initListeners();
        // 初始化控件
        initView();
        // 网络请求
        initRequest();
        loadData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the status bar setup, since layout sizes can change with the new
        // configuration.
        super.onConfigurationChanged(newConfig);
        // 配置变化，重新初始化沉浸式边栏
        setupStatusBar();
    }

    /**
     * 初始化数据
     */
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * 设置 RootView
     */
    protected abstract int getLayoutId();


    /**
     * Hook for registering listeners; it runs after initData and before initView.
     */
    protected void initListeners() {
    }

    /**
     * 初始化控件
     */
    protected void initView() {

    }

    /**
     * 网络请求
     */
    protected void initRequest() {

    }

    /**
     * 子类在 setupStatusBar 之后对状态栏的设置
     */
    protected void initStatusBar() {
    }

    /**
     * 子类在 initRequest 之后的加载
     */
    protected void loadData() {
    }

    /**
     * 子类在 initImmersionBar 之后对沉浸式状态栏的设置
     */
    protected void setupImmersionBar() {
    }


    /**
     * 初始化沉浸式状态栏，并启用键盘适配
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
        // Runs after init(), so subclass settings override the keyboard-enabled defaults.
        setupImmersionBar();
    }
}
