/*
 * Shows a form for creating a new receiver address or editing one passed in through show, then
 * submits it with UserApi.addAddress. initData chooses the mode from the optional "address" extra:
 * function becomes 1 (add) or 2 (update), and in update mode the fields are prefilled. onClick
 * checks the name and mobile, shows the loading popup and calls submitAddress. On success,
 * submitAddress posts a Message tagged "add_address" on EventBus and closes the screen. The region
 * id comes from the edited address or from a Message tagged "add_community" that onReceive
 * handles.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.AddressCar;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.City;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_mobile)
    EditText tvMobile;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
    @BindView(R.id.tv_def_address)
    TextView tvDefAddress;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Snapshot of the form, taken when the confirm button is pressed; the success callback reuses
     * these values rather than reading the views again.
     */
    private String mobile;
    private String userName;
    private String defAddress;
    /**
     * Region id sent as "sysRegionId". In add mode it stays null until onReceive sets it; in
     * update mode it starts as the edited address's id.
     */
    private String sysRegionId;
    /**
     * 1 for a new address, 2 for an update; it is sent to the server and also decides which
     * Message the success handler posts.
     */
    private int function;
    private AddressCar currentAddress;
    private LoadingPopupView loadingPopup;

    /**
     * Default flag sent as "isDefault", kept at 0 or 1.
     */
    private int isDefault = 0;
    /**
     * Passing null opens the form empty in add mode; a non-null address, carried as a Parcelable
     * extra, opens it prefilled in update mode.
     */
    public static void show(Activity activity, AddressCar address) {
        Intent intent = new Intent(activity, AddAddressActivity.class);
        intent.putExtra("address", address);
        activity.startActivity(intent);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_activity_add_addres;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
         // A missing extra gives null here, which selects add mode below.
         currentAddress = getIntent().getParcelableExtra("address");
        if (currentAddress!=null){
            // 如果是更新
            tvOk.setText("更换");
            function = 2;
            if (currentAddress.getType() == 1){
                isDefault = 1;
                tvDefAddress.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.xuanzhong,0);
            }
            etName.setText(currentAddress.getUserName());
            tvMobile.setText(currentAddress.getMobile());
            tvCity.setText(currentAddress.getSysRegion());
            // The concatenation turns the id into a String, the same type onReceive stores, so 15
            // becomes "15".
            sysRegionId = ""+currentAddress.getSysRegionId();
            etDetailedAddress.setText(currentAddress.getContent());
            }else {
            // 新增
            function = 1;
            tvOk.setText("确定");
        }
       // Built once and reused for each submit. Touching outside does not close it, so it stays up
       // until doFinally in submitAddress dismisses it.
       loadingPopup = new XPopup.Builder(this)
                .dismissOnTouchOutside((Boolean) false)

                .asLoading(getString(R.string.app_loading));
        AppUtils.boldWhenNotEmpty(etName);
        AppUtils.boldWhenNotEmpty(tvMobile);
        AppUtils.boldWhenNotEmpty(tvCity);
        AppUtils.boldWhenNotEmpty(etDetailedAddress);

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        
    }

    @OnClick({R.id.tv_city,R.id.tv_def_address,R.id.tv_ok})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_ok:
                userName = etName.getText().toString();
                mobile = tvMobile.getText().toString();
                defAddress = tvDefAddress.getText().toString();
                // Only emptiness is checked; the region and the detailed address are not required
                // here.
                if (AppUtils.isNullOrEmpty(userName)){
                    ToastUtils.showToast(getApplicationContext(),"收货人不能为空");
                }
                else if (AppUtils.isNullOrEmpty(mobile)){
                    ToastUtils.showToast(getApplicationContext(),"联系电话不能为空");
                }
                else {
                    // The popup is shown before the request starts and is closed by the doFinally
                    // step of submitAddress.
                    loadingPopup.show();
                    submitAddress();

                }
                break;
            case R.id.tv_def_address:
                // Toggles between 0 and 1. It starts at 0, or at 1 when initData opens a type 1
                // address for editing.
                if (isDefault == 0){
                    isDefault = 1;
                    tvDefAddress.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.xuanzhong,0);
                }else {
                    isDefault = 0;
                    tvDefAddress.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.weixuan,0);
                }
                break;
            case R.id.tv_city:
                TestActivity.show(this,2);
                break;
        }
    }

    /**
     * Builds the JSON body from the current fields and the snapshot taken in onClick. It sends the
     * body on an IO thread and handles the reply on the main thread. Add and update both use the
     * same addAddress call; the "function" value tells the server which one is meant.
     */
    private void submitAddress() {
        JsonObject params = new JsonObject();
        params.addProperty("isDefault",isDefault);
        params.addProperty("address",etDetailedAddress.getText().toString());
        params.addProperty("userName",userName);
        params.addProperty("userMobile",mobile);
        params.addProperty("sysRegionId",sysRegionId);
        params.addProperty("function",function);
        // Only an update carries the id of the address being changed.
        if (currentAddress!=null){
            params.addProperty("receiverAddressId",currentAddress.getReceiverAddressId());
        }
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(getApplicationContext());
        appComponent.repositoryManager().obtainRetrofitService(UserApi.class)
                .addAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        loadingPopup.dismiss();
                    }
                })
                .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<AddressCar>) o);
                    }

                    public void handleResponse(BaseResponse<AddressCar> response) {

                        // Only code 0 counts as success. Any other code leaves the form open with
                        // no toast, and doFinally still closes the popup.
                        if (response.getCode() == 0){
                            ToastUtils.showToast(getApplicationContext(),response.getMsg());
                            Message message = new Message();
                            // For an add, the server's returned address is sent with what = 1. For
                            // an update, a new AddressCar is built from the submitted name, mobile
                            // and default flag and sent with what = 2.
                            if (AddAddressActivity.this.function == 1){
                                message.obj = response.getData();
                                message.what = 1;
                            }else {
                                AddressCar car = new AddressCar();
                                car.setUserName(userName);
                                car.setMobile(mobile);
                                car.setContent(defAddress);
                                car.setType(isDefault);
                                message.obj = car;
                                message.what =2;
                            }
                            // AddressActivity subscribes to this tag and reloads its list for
                            // either kind of message.
                            EventBus.getDefault().post(message,"add_address");
                            finish();
                        }
                    }
                });
    }

    /**
     * Acts only on what = 1 and expects obj to be a City. The city's id becomes the region sent on
     * submit, and its getTemp text is shown in the city field.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "add_community")
    public void onReceive(Message message) {
        if (message.what == 1){
            City city = (City) message.obj;
            sysRegionId = city.getId();
            tvCity.setText(city.getTemp());
        }
    }
}
