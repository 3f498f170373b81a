/*
 * Settings screen whose contents depend on a login flag passed in the starting intent. A flag of 0
 * hides the logout entry and makes the tv_back row open login instead of feedback. onResume
 * switches to the logged-in layout when EFragment.needRefresh is set. Logout runs only after the
 * confirm button in the confirm dialog.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.mvp.ui.fragment.EFragment;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * desc: 设置页面
 */

public class SetActivity extends com.jess.arms.base.BaseActivity {

    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    /**
     * 0 means not logged in; any other value shows logout and routes tv_back to feedback.
     */
    private int loginState;

    public static void show(Activity context, int log) {
        Intent intent = new Intent(context, SetActivity.class);
        intent.putExtra("log", log);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra reads as 0, the logged-out case.
        loginState = getIntent().getIntExtra("log", 0);
        if (loginState == 0) {
            tvLoginOut.setVisibility(View.GONE);
        }
    }

    private void logout() {
        // Clears the push binding, hides the entry, then closes the screen.
        AppUtils.logoutPush(getApplicationContext());
        tvLoginOut.setVisibility(View.GONE);
        finish();
    }

    @OnClick({R.id.tv_about, R.id.tv_back, R.id.tv_login_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_about:
                WebViewActivity.show(this, "https://h5.example/ebcm/#/about", 1);
                break;
            case R.id.tv_back:
                // Example: when opened with log 0, the tap goes to login. After logging in,
                // onResume sets 1 and the same tap opens feedback.
                if (loginState == 0) {
                    Login1Activity.show(this);
                } else {
                    FeedbackActivity.show(this, 0, "0");
                }
                break;
            case R.id.tv_login_out:
                // Dismissing the dialog without confirming leaves the login state unchanged.
                new com.lxj.xpopup.XPopup.Builder(this).asConfirm("温馨提示", "是否确定退出当前登录账号？", new OnConfirmListener() {
                    public void onConfirm() {
                        logout();
                    }
                }).show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads a shared static flag, so a login finished elsewhere shows up here on return.
        if (EFragment.needRefresh) {
            loginState = 1;
            tvLoginOut.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_activity_set;
    }
}
