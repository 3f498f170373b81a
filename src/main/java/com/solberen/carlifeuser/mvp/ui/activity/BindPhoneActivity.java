/*
 * Lets a user whose profile arrived through show() bind a phone number. show() puts the User into
 * the intent under "wxlog", and initData reads it back, shows the name and avatar, and attaches a
 * LoginViewHolder into the ll container. Clicks from that holder run bindPhone. bindPhone merges
 * the profile fields with the phone and code typed into the holder, sends them through
 * UserApi.bindMobile on an IO thread, and handles the reply on the main thread. A reply with a
 * non-empty token records the login, closes both login screens and finishes this one.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.User;
import com.solberen.carlifeuser.mvp.ui.widget.LoginViewHolder;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_bin_name)
    TextView tvBinName;
    @BindView(R.id.iv_login_head)
    ImageView ivLoginHead;
    @BindView(R.id.ll)
    LinearLayout ll;
    private LoginViewHolder loginViewHolder;

    /**
     * The User goes into the intent as a Parcelable under "wxlog", and initData reads it with
     * getParcelableExtra under the same key, so the two keys must stay equal.
     */
    public static void show(Activity activity, User user) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra("wxlog", user);
        ArmsUtils.startActivity(activity, intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The holder places its phone and code inputs and its submit view inside ll; bindPhone
        // reads getPhone and getCode from it, so it must exist before any click.
        loginViewHolder = new LoginViewHolder(getApplicationContext(), ll);
        loginViewHolder.addToParent();
        // The activity must be started through show() so this extra is present; the same user
        // object later supplies openid, name, sex and avatar to bindPhone.
        user = getIntent().getParcelableExtra("wxlog");
        tvBinName.setText(user.getName());
        ImageUtils.loadAvatar(getApplicationContext(), user.getHeadimgurl(), ivLoginHead);
        loginViewHolder.setOnClickListener(this::bindPhone);
    }

    /**
     * 绑定
     *
     * @param view
     */
    private void bindPhone(View view) {
        // ivLoginHead is only the view handed to the keyboard helper; the keyboard is hidden
        // before the request so the reply toast is not covered.
        DeviceUtils.hideSoftKeyboard(this, ivLoginHead);
        String openId = user.getOpenId();
        String phone = loginViewHolder.getPhone();
        String code = loginViewHolder.getCode();
        String nickname = user.getName();
        String sex = user.getSex();
        String photoUrl = user.getHeadimgurl();
        // Keys are the field names the bind endpoint reads: openid, name, sex and headImgUrl come
        // from the profile, while mobile and verifyCode come from the input. Nothing is checked
        // here, so an empty phone or code is sent as typed.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("openid", openId);
        jsonObject.addProperty("mobile", phone);
        jsonObject.addProperty("verifyCode", code);
        jsonObject.addProperty("name", nickname);
        jsonObject.addProperty("sex", sex);
        jsonObject.addProperty("headImgUrl", photoUrl);
        // The app-wide component supplies both the Retrofit service and the shared rxErrorHandler
        // used by the subscriber below.
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(getApplicationContext());
        // The request runs on Schedulers.io and the reply arrives on the main thread because the
        // handler touches views and finishes the activity. bindToLifecycle ends the subscription
        // at the matching lifecycle event, so no callback reaches a destroyed screen.
        appComponent.repositoryManager().obtainRetrofitService(UserApi.class)
                .bindMobile(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The raw BaseResponse is passed to a method typed BaseResponse<NoResult>,
                        // so the data is read as NoResult without a check.
                        handleBindResponse(baseResponse);
                    }

                    public void handleBindResponse(BaseResponse<NoResult> baseEntity) {
                        // There are three outcomes. Success with data and a valid token logs in.
                        // Success with data but a blank token shows "Token为空". A failure or null
                        // data shows the server message.
                        if (baseEntity.isSuccess() && baseEntity.getData() != null) {
                            if (baseEntity.isSuccess() && baseEntity.getData() != null) {
                                if (AppUtils.isValidString(baseEntity.getData().getToken())) {
                                    AppUtils.onLoginSuccess(getApplicationContext(), baseEntity.getData().getToken(), phone, true);
                                    // Both login screens are closed so Back after binding does not
                                    // return to them.
                                    AppManager.getAppManager().killActivity(LoginActivity.class);
                                    AppManager.getAppManager().killActivity(Login1Activity.class);
                                    finish();
                                } else {
                                    ToastUtils.showToast(getApplicationContext(), "Token为空");
                                }
                            } else {
                                ToastUtils.showToast(getApplicationContext(), baseEntity.getMsg());
                            }
                        } else {
                            ToastUtils.showToast(getApplicationContext(), baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the shared error handler act first; then the
                        // throwable's message is shown as a toast.
                        super.onError(t);
                        ToastUtils.showToast(getApplicationContext(), t.getMessage());
                    }
                });

    }

    private User user;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
