/*
 * Shows a confirmation screen after a redemption, with no dependency injection. Its home button
 * and the Back key both lead to returnHome. Every time the screen resumes it sets
 * DFragment.needRefresh to true.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.ui.fragment.DFragment;
import com.jess.arms.integration.AppManager;
import com.jess.arms.base.BaseActivity;

/**
 * Opened through show(), which passes no extras, so the screen shows only its layout.
 */
public class RedeemedSuccessActivity extends BaseActivity {

    public static void show(Activity activity) {
        com.jess.arms.utils.ArmsUtils.startActivity(activity, RedeemedSuccessActivity.class);
    }

    @Override
    public void initData(Bundle bundle) {
        // The home button is looked up by id and not bound by ButterKnife, so the layout must
        // contain tv_back_home or this call fails.
        findViewById(R.id.tv_back_home).setOnClickListener(this::onHomeClick);
    }

    private void onHomeClick(View view) {

        returnHome();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is raised on every resume, not once, so returning to this screen after leaving
        // it sets it again.
        DFragment.needRefresh = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The super call already begins finishing this screen. returnHome still runs so that Back
        // also closes WebViewActivity, just as the button does.
        returnHome();
    }

    /**
     * Shared by the button and Back; it passes WebViewActivity.class to AppManager.getAppManager().killActivity before finishing
     * this screen.
     */
    private void returnHome() {
        AppManager.getAppManager().killActivity(WebViewActivity.class);
        finish();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_redeemed_suc;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }
}
