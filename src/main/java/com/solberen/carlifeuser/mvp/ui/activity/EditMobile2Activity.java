/*
 * Second step of the phone change, entering the new number and its SMS code. initData adds a
 * LoginViewHolder form to rl and keeps the save button enabled only while both fields hold valid
 * strings. Save sends modifyPhone with type 1 and the userId from step one. On success it shows
 * the server message and posts the new number on the EventBus under "edit_user_info". It then
 * closes every screen except MainActivity, this one included.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.ui.widget.LoginViewHolder;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class EditMobile2Activity extends BaseActivity {

    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl)
    LinearLayout rl;
    @BindView(R.id.tv_next)
    TextView tvSave;
    private LoginViewHolder loginViewHolder;
    /**
     * Read from the "usrId" extra, which must match the key used in show; without it the value is
     * 0.
     */
    private long userId;

    public static void show(Activity activity,long userId){
        Intent intent=new Intent(activity,EditMobile2Activity.class);
        intent.putExtra("usrId",userId);
        ArmsUtils.startActivity(activity,intent);
    }
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_edit_mobile2;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userId=getIntent().getLongExtra("usrId",0);
        // The holder takes the application context and rl as parent, and addToParent puts its form
        // views into rl.
        loginViewHolder=new LoginViewHolder(getApplicationContext(),rl);
        loginViewHolder.setBtnValue("保存");
        loginViewHolder.addToParent();
        loginViewHolder.setBtnVisibility();
        // Every change in the verification code rechecks the save button.
        loginViewHolder.verificationCodeView.setEtVerCodeListener((Message msg)->{
            onVerCodeChanged(msg);
        });
        // Only afterTextChanged does work: each edit of the phone field rechecks the save button.
        loginViewHolder.etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSaveButton();
            }
        });
        // The click is wired here because the generated binding gives tv_next no listener.
        tvSave.setOnClickListener((View view)->{
            submitMobileChange(view);
        });
    }

    private void onVerCodeChanged(Message msg){
        updateSaveButton();
    }


    private void submitMobileChange(View view){
        // Both values come from the form, unlike step one, where the number came from the stored
        // User.
        String mobilePhone=loginViewHolder.getPhone();
        String code=loginViewHolder.getCode();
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
        paramer.addProperty("type",1);
        // The userId returned by step one tells the server which account the new number belongs
        // to.
        paramer.addProperty("userId",userId);
        AppComponent component=ArmsUtils.obtainAppComponentFromContext(getApplicationContext());

        component.repositoryManager().obtainRetrofitService(UserApi.class).
                modifyPhone(paramer).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(RxLifecycleUtils.bindToLifecycle(this)).
                subscribe(new ErrorHandleSubscriber(component.rxErrorHandler()) {
                    @Override
                    public void onNext(Object o) {
                        handleSubmitResponse((BaseResponse<NoResult> )o);
                    }
                    public void handleSubmitResponse(BaseResponse<NoResult> response){
                        // Only the success case is handled here; any other reply leaves the screen
                        // as it is.
                        if(response.isSuccess()){
                            ToastUtils.showToast(getApplicationContext(),response.getMsg());
                            // what = 4 and the "edit_user_info" tag identify this event to its
                            // subscribers, with the new number as obj.
                            Message message=new Message();
                            message.what=4;
                            message.obj=mobilePhone;
                            EventBus.getDefault().post(message,"edit_user_info");
                            // close every other screen except MainActivity
                            AppManager.getAppManager().killAll(MainActivity.class);
                            finish();
                        }
                    }
                });
    }

    /**
     * Both fields must be valid strings: a typed phone with an empty code leaves save disabled
     * with the inactive drawable.
     */
    private void updateSaveButton(){
        String code=loginViewHolder.verificationCodeView.getVerCode();
        String mobile=loginViewHolder.getPhone();
        if(AppUtils.isValidString(code)&&AppUtils.isValidString(mobile)){
            tvSave.setEnabled(true);
            tvSave.setBackgroundResource(R.drawable.sh_r_5_3072e9);
        }else {
            tvSave.setEnabled(false);
            tvSave.setBackgroundResource(R.drawable.sh_r_5_bfbfbf);
        }
    }
}
