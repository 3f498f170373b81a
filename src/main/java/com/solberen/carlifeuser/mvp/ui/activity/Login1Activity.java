/*
 * Runs the first login screen: a WeChat button sends an authorization request through the WeChat
 * SDK, a phone button opens LoginActivity, and two links open agreement pages in WebViewActivity.
 * The authorization code comes back as a new intent, which onNewIntent sends to UserApi.wxLogin on
 * an IO thread while a loading dialog shows. A successful response either routes to phone binding
 * or records the login, saves the user and closes this screen. initData must run before any click
 * or new intent, since it creates the WeChat handle and the dialog used there.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.DialogUtils;
import com.solberen.carlifeuser.app.utils.SpHelper;
import com.solberen.carlifeuser.app.utils.StatusBarUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.User;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Login entry screen: WeChat login or switch to phone login.
 */
public class Login1Activity extends BaseActivity {

  @BindView(R.id.iv_icon)
  ImageView ivIcon;
  @BindView(R.id.tv_wx)
  TextView tvWx;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.tv_user)
  TextView tvUser;

  /**
   * Created in initData; the WeChat button uses it to check that the app is installed and to send
   * the request.
   */
  private IWXAPI wxApi;
  private String code;
  /**
   * Kept from setupActivityComponent so onNewIntent can build the Retrofit service and the error
   * handler.
   */
  private AppComponent appComponent;
  private Dialog loadingDialog;

  /**
   * Starts from the given activity when one is passed, otherwise through ArmsUtils without a
   * calling activity.
   */
  public static void show(Activity activity) {
    if (activity != null) {
      ArmsUtils.startActivity(activity, Login1Activity.class);
    } else {
      ArmsUtils.startActivity(Login1Activity.class);
    }
  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_login1;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    StatusBarUtils.initStatusBarViewImmersion(this);

    wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    // Registers the same app id the handle was created with, before the WeChat button can send any
    // request.
    wxApi.registerApp("YOUR_WECHAT_APP_ID");

    loadingDialog = DialogUtils.createLoadingDialog(this);
  }

  @OnClick({R.id.tv_wx, R.id.tv_phone, R.id.tv_user, R.id.tv_user1})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_wx:
        // The request is sent only when WeChat is installed; otherwise a toast asks the user to
        // install it and nothing is sent.
        boolean wxInstalled = wxApi.isWXAppInstalled();
        if (wxInstalled) {
          SendAuth.Req req = new SendAuth.Req();
          //应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
          req.scope = "snsapi_userinfo";
          //用于保持请求和回调的状态，授权请求后原样带回给第三方。
          req.state = "loginactivity";
          wxApi.sendReq(req);
        } else {
          ToastUtils.showToast(getApplicationContext(), "请安装微信");
        }
        break;
      case R.id.tv_phone:
        LoginActivity.show(this);
        break;
      case R.id.tv_user:
        WebViewActivity.show(this, "https://h5.service.example/app/agreement/service_agreement_yc.html", 1);
        break;
      case R.id.tv_user1:
        WebViewActivity.show(this, "https://h5.service.example/app/agreement/service_agreement_ys.html", 1);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent makes later getIntent calls return this intent; a missing or invalid code leaves
    // the screen untouched.
    setIntent(intent);
    code = intent.getStringExtra("code");
    if (AppUtils.isValidString(code)) {

      // doFinally dismisses the dialog when the call completes, fails or is disposed, so it does
      // not stay up after the request ends.
      loadingDialog.show();
      appComponent.repositoryManager().obtainRetrofitService(UserApi.class).wxLogin(code)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(this::dismissLoading)
        .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
          @Override
          public void onNext(Object o) {
            // The emitted item is cast unchecked to BaseResponse<User>.
            handleLoginResult((BaseResponse<User>) o);
          }

          public void handleLoginResult(BaseResponse<User> user) {
            // A response whose isSuccess is false triggers nothing here; stream errors go to the
            // rxErrorHandler instead.
            if (user.isSuccess()) {
              // When hasBind equals "0" the user data goes to BindPhoneActivity and nothing is
              // saved; otherwise the login is recorded with the returned token and mobile.
              if (user.getData().getHasBind().equals("0")) {
                BindPhoneActivity.show(Login1Activity.this, user.getData());
              } else {
                phoneLoginSuccess(user.getData().getToken(), user.getData().getMobile());
                // finish only schedules closing, so saving the user still runs after
                // phoneLoginSuccess returns.
                SpHelper.getInstance(getApplicationContext()).saveUser(user.getData());
              }
            }
          }
        });

    }
  }

  private void dismissLoading() throws Exception {
    loadingDialog.dismiss();
  }


  /**
   * Records the login through AppUtils with true as its last flag, then closes this screen.
   */
  public void phoneLoginSuccess(String token, String phone) {
    AppUtils.onLoginSuccess(getApplicationContext(), token, phone, true);
    finish();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Hides the soft keyboard each time the screen comes back to the foreground, using tvWx as the
    // view for the call.
    DeviceUtils.hideSoftKeyboard(this, tvWx);
  }
}
