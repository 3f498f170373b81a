/*
 * Confirms a sent feedback message and offers one button. The button closes the feedback and
 * settings screens and then this one, so the user lands on whatever activity sits beneath them.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.solberen.carlifeuser.R;
import com.jess.arms.integration.AppManager;
import com.jess.arms.base.BaseActivity;

public class FeedBackSuccessActivity extends BaseActivity {
    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    public static void show(Activity activity) {
        com.jess.arms.utils.ArmsUtils.startActivity(activity, FeedBackSuccessActivity.class);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
       findViewById(R.id.tv_back_home).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Both screens are closed by class through the app's activity manager before this
               // activity finishes itself.
               AppManager.getAppManager().killActivity(FeedbackActivity.class);
               AppManager.getAppManager().killActivity(SetActivity.class);
               finish();
           }
       });
    }
}
