/*
 * Applies ImmersionBar status-bar settings to an activity in three presets: default, fitted to a
 * toolbar, or fitted to a status-bar view. The last two also set a dark status-bar font and
 * keyboard handling, and need layouts containing R.id.toolbar or R.id.status_bar_view
 * respectively.
 */
package com.solberen.carlifeuser.app.utils;

import android.app.Activity;

import com.solberen.carlifeuser.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 状态栏相关工具类
 */
public class StatusBarUtils {

    public static void initImmersionBar(Activity aty) {
        ImmersionBar.with(aty).init();
    }

    /**
     * 需要有titlebar的界面，调用此沉浸式
     */
    public static void initTitleBarImmersion(Activity activity){
        ImmersionBar.with(activity).
                titleBar(R.id.toolbar).
                statusBarDarkFont(true, 0.2f).
                keyboardEnable(true).
                init();
    }

    public static void initStatusBarViewImmersion(Activity activity){
        ImmersionBar.with(activity)
                .statusBarView(R.id.status_bar_view)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }

}
