/*
 * A help screen with a call button. Tapping tv_call opens a CallServiceDialog that shows the phone
 * line and hours. Confirming the dialog requests CALL_PHONE through PermissionUtil and
 * RxPermissions. If granted, it dials through AppUtils.callPhone; a denial and a never-ask-again
 * denial each show their own toast. appComponent, stored in setupActivityComponent, supplies the
 * error handler and the toast context.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.ui.dialog.CallServiceDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class CommonProblemActivity extends BaseActivity {

    public static void show(Activity activity) {
        ArmsUtils.startActivity(activity, new Intent(activity, CommonProblemActivity.class));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_common_problem;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // asCustom returns the popup, which is cast back to CallServiceDialog so its text and
        // callback can be set. It is built once and reused for every tap.
        callServiceDialog = (CallServiceDialog) new XPopup.Builder(this).asCustom(new CallServiceDialog(this));
        // The number in this text and the one dialed in onRequestPermissionSuccess are separate
        // literals, so both must change together.
        callServiceDialog.setTvContent("客服电话：400-1234-567\n\n（工作日：9:00-18:00)");
        callServiceDialog.setClickCallback(this::onCallConfirmed);
        findViewById(R.id.tv_call).setOnClickListener(this::onCallClick);
    }

    private CallServiceDialog callServiceDialog;

    /**
     * Both the dialog and the string from the callback are ignored; confirming only starts the
     * permission request.
     */
    private void onCallConfirmed(Dialog dialog, String s) {
        requestCallPermission();
    }

    private void onCallClick(View view) {
        callServiceDialog.show();
    }

    private void requestCallPermission() {
        // The permission is asked for at each confirm, not at start, so the prompt appears only
        // when the user chooses to call.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                                              @Override
                                              public void onRequestPermissionSuccess() {
                                                  AppUtils.callPhone("4001234567");
                                              }

                                              @Override
                                              public void onRequestPermissionFailure(List<String> deniedPermissions) {
                                                  // The application context is used for the toast, so
                                                  // it does not depend on this activity's window.
                                                  ToastUtils.showToast(appComponent.application(), "权限请求失败");
                                              }

                                              @Override
                                              public void onRequestPermissionFailureWithAskNeverAgain(List<String> neverAskAgainPermissions) {
                                                  ToastUtils.showToast(appComponent.application(), "权限请求失败，请在试一次");
                                              }
                                          }
                , new RxPermissions(this)
                , appComponent.rxErrorHandler()
                , Manifest.permission.CALL_PHONE);
    }

    /**
     * Set by setupActivityComponent and read later from the permission callbacks; those callbacks
     * fail if it is still null.
     */
    private AppComponent appComponent;
}
