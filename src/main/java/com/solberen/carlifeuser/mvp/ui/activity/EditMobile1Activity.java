/*
 * First step of changing the account's phone number: verifying the current number with an SMS
 * code. show() passes the User as a Parcelable extra. initData displays the user's number, readies
 * the verification view with the stored mobile, and enables tv_next only while a code is entered.
 * Tapping next sends modifyPhone with the mobile, the code and type 0. A successful reply carrying
 * a positive userId opens EditMobile2Activity with that id.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.User;
import com.solberen.carlifeuser.mvp.ui.widget.VerificationCodeView;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class EditMobile1Activity extends BaseActivity {

    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.ver_code)
    VerificationCodeView verCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Filled from the "user" extra; initData dereferences it at once, so this screen must be
     * opened through show.
     */
    private User user;


    public static void show(Activity activity, User user){
        Intent intent=new Intent(activity,EditMobile1Activity.class);
        intent.putExtra("user",user);
        ArmsUtils.startActivity(activity,intent);
    }
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_edit_mobile1;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        user = getIntent().getParcelableExtra("user");
        tvMobile.setText(user.getPassWordPhone());
        // The send-code button is enabled straight away because the number to verify is already
        // known.
        verCode.btnSendCode.setEnabled(true);
        verCode.checkCode(user.getMobile());
        // The verification view calls back whenever the code input changes, and each call rechecks
        // the next button.
        verCode.setEtVerCodeListener((Message msg)->{
            updateNextButton(msg);
        });
    }

    /**
     * Next is enabled with the active drawable only when the entered code is a valid string;
     * otherwise it is disabled and shown with the inactive drawable.
     */
    private void updateNextButton(Message msg){
        if(AppUtils.isValidString(verCode.getVerCode())){
            tvNext.setEnabled(true);
            tvNext.setBackgroundResource(R.drawable.sh_r_5_3072e9);
        }else {
            tvNext.setEnabled(false);
            tvNext.setBackgroundResource(R.drawable.sh_r_5_bfbfbf);
        }
    }

    @OnClick({R.id.tv_next,R.id.toolbar})
    public void onClick(View view){
        // The toolbar is also routed here by the binding but falls into default and does nothing.
        switch (view.getId()){
            case R.id.tv_next:
                String mobilePhone=user.getMobile();
                String code=verCode.getVerCode();
                // These checks guard the request even though the button state already requires a
                // code, because the mobile comes from the stored User, not from input.
                if(AppUtils.isNullOrEmpty(mobilePhone)){
                    ToastUtils.showToast(getApplicationContext(), "手机号码不能为空");
                    return;
                }
                if (AppUtils.isNullOrEmpty(code)){
                    ToastUtils.showToast(getApplicationContext(), "验证码不能为空");
                    return;
                }
                JsonObject paramer = new JsonObject();
                paramer.addProperty("mobile", mobilePhone);
                paramer.addProperty("code", code);
                // type 0 is sent here; EditMobile2Activity sends the same call with type 1 and
                // adds the userId returned by this step.
                paramer.addProperty("type",0);
                AppComponent component= ArmsUtils.obtainAppComponentFromContext(getApplicationContext());

                component.repositoryManager().obtainRetrofitService(UserApi.class).
                        modifyPhone(paramer).
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        compose(RxLifecycleUtils.bindToLifecycle(this)).
                        subscribe(new ErrorHandleSubscriber(component.rxErrorHandler()) {
                            @Override
                            public void onNext(Object o) {
                                handleVerifyResponse((BaseResponse<NoResult> )o);
                            }
                            public void handleVerifyResponse(BaseResponse<NoResult> response){
                                // Three outcomes: success with a positive userId moves on to step
                                // two, success with a non-positive id shows a toast, and a failed
                                // response shows the server's message.
                                if(response.isSuccess()&&response!=null){
                                    if(response.getData().getUserId()>0) {
                                        EditMobile2Activity.show(EditMobile1Activity.this, response.getData().getUserId());
                                    }else{
                                        ToastUtils.showToast(getApplicationContext(),"服务器返回空");
                                    }
                                }else{
                                    ToastUtils.showToast(getApplicationContext(),response.getMsg());
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }
}
