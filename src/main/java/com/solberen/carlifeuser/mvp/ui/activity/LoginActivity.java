/*
 * Runs the phone login screen: a LoginViewHolder inside the rl layout collects phone and code, and
 * its button hands them to LoginPresenter, which Dagger injects as mPresenter. The presenter
 * drives the loading dialog, messages and closing through the View2 methods here, and calls
 * phoneLoginSuccess with a token when login succeeds. Success records the login, closes
 * Login1Activity through AppManager and finishes this screen.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.DialogUtils;
import com.solberen.carlifeuser.di.component.DaggerLoginComponent;
import com.solberen.carlifeuser.di.module.LoginModule;
import com.solberen.carlifeuser.mvp.contract.PhoneLoginContract;
import com.solberen.carlifeuser.mvp.presenter.LoginPresenter;
import com.solberen.carlifeuser.mvp.ui.widget.LoginViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;

public class LoginActivity extends BaseActivity<LoginPresenter> implements PhoneLoginContract.View2 {
  @BindView(R.id.iv_home)
  ImageView ivHome;
  @BindView(R.id.tv_temp)
  TextView tvTemp;
  @BindView(R.id.rl)
  RelativeLayout rl;

  private LoginViewHolder viewHolder;
  private Dialog loadingDialog;

  public static void show(Activity activity) {
    if (activity != null) {
      ArmsUtils.startActivity(activity, LoginActivity.class);
    } else {
      ArmsUtils.startActivity(LoginActivity.class);
    }
  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // LoginModule receives this activity, so the presenter built from it talks back to this screen
    // as its view.
    DaggerLoginComponent.builder().appComponent(appComponent).loginModule(new LoginModule(this)).build().inject(this);
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_login;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // The view holder must exist before login or onDestroy runs, since both call into it.
    viewHolder = new LoginViewHolder(getApplicationContext(), rl);
    viewHolder.setBtnValue("登录");
    viewHolder.addToParent();
    viewHolder.setOnClickListener(this::login);
    loadingDialog = DialogUtils.createLoadingDialog(this);

    // keyboardEnable(false) leaves keyboard handling out of ImmersionBar; dark status bar font is
    // used on the toolbar's status bar view.
    ImmersionBar.with(this).statusBarView(R.id.toolbar).statusBarDarkFont(true, 0.2f).keyboardEnable(false).init();
  }

  private void login(View view) {
    // Reads the phone and code at click time and leaves checking them to the presenter.
    DeviceUtils.hideSoftKeyboard(this, rl);
    mPresenter.login(viewHolder.getPhone(), viewHolder.getCode());
  }

  @Override
  public void showLoading() {
    loadingDialog.show();
  }

  @Override
  public void hideLoading() {
    loadingDialog.dismiss();
  }

  @Override
  public void showMessage(String message) {
    // A null message fails here instead of reaching the snackbar.
    Preconditions.checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  public void launchActivity(Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void killMyself() {
    this.finish();
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Lets the view holder clean up after the activity's own teardown.
    viewHolder.onDestroy();
  }

  @Override
  public void onBackPressed() {
    // Ends with killMyself, so the back key and the home icon close the screen the same way.
    super.onBackPressed();
    killMyself();
  }

  @OnClick(R.id.iv_home)
  public void onClick(View view) {
    DeviceUtils.hideSoftKeyboard(this, rl);
    switch (view.getId()) {
      case R.id.iv_home:
        killMyself();
        break;
      default:
        break;
    }
  }

  @Override
  public void phoneLoginSuccess(String token) {
    // Passes false where Login1Activity passes true, and reads the phone from the holder because
    // only the token comes back.
    AppUtils.onLoginSuccess(getApplicationContext(), token, viewHolder.getPhone(), false);
    // Closing Login1Activity as well means a successful phone login does not return the user to
    // the first login screen.
    AppManager.getAppManager().killActivity(Login1Activity.class);
    killMyself();
  }

}
