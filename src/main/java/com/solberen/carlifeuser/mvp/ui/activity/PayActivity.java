/*
 * Presents one OrderPay: its price, an optional countdown, and a choice between WeChat (the
 * default) and Alipay. On confirm it asks PayPresenter either to redeem the order, when the source
 * type is "8", or to pay it with the chosen method and the current coordinates. Results come back
 * through the View2 callbacks. paySuccess sends a WeChat PayReq, aliPaymentSuccess runs Alipay's
 * PayTask on a worker thread whose result returns through handler, and redeemOrderSuccess closes
 * the order screens. A finished WeChat payment is noticed in onResume through the static wxPays
 * value and an Alipay one in handler; both lead to finishPayFlow.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.di.component.DaggerPayComponent;
import com.solberen.carlifeuser.di.module.PayModule;
import com.solberen.carlifeuser.mvp.contract.PaymentContract;
import com.solberen.carlifeuser.mvp.model.LocationHelper2;
import com.solberen.carlifeuser.mvp.model.entity.OrderPay;
import com.solberen.carlifeuser.mvp.model.entity.PayResult;
import com.solberen.carlifeuser.mvp.model.entity.WxPay;
import com.solberen.carlifeuser.mvp.presenter.PayPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PayActivity extends BaseActivity<PayPresenter> implements PaymentContract.View2 {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;
    @BindView(R.id.tv_ali_pay)
    TextView tvAliPay;
    @BindView(R.id.tv_wx_pay)
    TextView tvWxPay;
    @BindView(R.id.tv_ok_older)
    TextView tvOkOlder;
    /**
     * Shown when the confirm button starts a request. It is dismissed when WeChat is not
     * installed, on the Alipay result, on redemption success, by hideLoading, and on every
     * onResume.
     */
    private LoadingPopupView loadingPopup;
    private IWXAPI wxApi;
    /**
     * WeChat is selected by default and selectPayMethod flips it. onResume checks for a finished
     * WeChat payment only while this is true.
     */
    private boolean wxPaySelected = true;
    private OrderPay orderPay;
    private LocationHelper2 locationHelper;
    private AppComponent repositoryManager;
    /**
     * Both stay 0.0 until a web_view_back event copies them from locationHelper, and they are sent
     * with the pay requests as they are.
     */
    private double latitude;
    private double longitude;



    public static void show(Activity activity, OrderPay orderPay) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("orderPay", orderPay);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPayComponent
                .builder()
                .appComponent(appComponent)
                .payModule(new PayModule(this))
                .build()
                .inject(this);
        this.repositoryManager = appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        locationHelper = new LocationHelper2(getApplication(), 0);
        loadingPopup = new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asLoading("正在加载中");
        orderPay = getIntent().getParcelableExtra("orderPay");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        tvMoney.setText(orderPay.getPrice());
        // wxPays is static and shared by all instances. Clearing it here keeps a value left by an
        // earlier screen from completing this order in the first onResume.
        wxPays = 0;
        // The countdown starts only when the order's second passes AppUtils.isValidString; it is
        // then parsed as a long and handed to the presenter.
        if (AppUtils.isValidString(orderPay.getSecond())) {
            mPresenter.setCountDown(Long.parseLong(orderPay.getSecond()));
            mPresenter.startCountDown();
        }

        // Source type "8" turns confirm into a redemption: the label changes here, and onClick
        // routes the tap to redeemOrder instead of a payment.
        if (orderPay.getSourceType().equals("8")) {
            tvOkOlder.setText("确认兑换");
        }
        // Location is requested at start so the coordinates can be available by the time a pay
        // request is sent.
        requestLocationPermission();
    }


    @Override
    public void hideLoading() {
        loadingPopup.dismiss();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.tv_ali_pay, R.id.tv_ok_older, R.id.tv_wx_pay})
    public void onClick(View view) {
        // Taps that AppUtils.isFastDoubleClick reports as too quick are ignored before any branch
        // runs.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_ali_pay:
                selectPayMethod(false);
                break;
            case R.id.tv_wx_pay:
                selectPayMethod(true);
                break;
            case R.id.tv_ok_older:
                // Shown before branching. Only the branch where WeChat is not installed takes it
                // down at once.
                loadingPopup.show();
                if (orderPay.getSourceType().equals("8")) {
                    mPresenter.redeemOrder(orderPay.getOrderId());
                } else {
                    if (wxPaySelected) {
                        // Without the WeChat app nothing could receive the PayReq, so no pay
                        // request is sent.
                        if (wxApi.isWXAppInstalled()) {
                            mPresenter.wxPay(orderPay.getOrderId(), longitude, latitude);
                        } else {
                            ToastUtils.showToast(getApplicationContext(), "请安装微信");
                            loadingPopup.dismiss();
                        }
                    } else {
                        mPresenter.aliPay(orderPay.getOrderId(), longitude, latitude);
                    }
                }
                break;
        }
    }

    /**
     * Only the right-hand drawables change: the chosen row gets xuanzhong and the other row gets
     * weixuan, while the left icons stay fixed.
     */
    private void selectPayMethod(boolean wxPay) {
        wxPaySelected = wxPay;
        if (wxPay) {
            tvWxPay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wechat, 0, R.mipmap.xuanzhong, 0);
            tvAliPay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zhifubao, 0, R.mipmap.weixuan, 0);
        } else {
            tvWxPay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wechat, 0, R.mipmap.weixuan, 0);
            tvAliPay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zhifubao, 0, R.mipmap.xuanzhong, 0);
        }
    }

    @Override
    public void setCountDownTimer(String second) {
        tvCountdown.setText(second);
    }

    @Override
    public void paySuccess(WxPay wxPay) {
        // Copies the server's WeChat fields one to one into a PayReq and hands it to the WeChat
        // app. Completion is picked up later in onResume through wxPays.
        PayReq payReq = new PayReq();
        payReq.appId = wxPay.getAppid();
        payReq.partnerId = wxPay.getPartnerid();
        payReq.prepayId = wxPay.getPrepayid();
        payReq.nonceStr = wxPay.getNoncestr();
        payReq.timeStamp = wxPay.getTimestamp();
        payReq.packageValue = wxPay.getPackageName();
        payReq.sign = wxPay.getSign();
        wxApi.sendReq(payReq);
    }

    @Override
    public void aliPaymentSuccess(WxPay wxPay) {
        String orderStr = wxPay.getOrderStr();
        // payV2 blocks until the Alipay flow returns, so it runs on a new thread and its result
        // map comes back through handler.
        Runnable payRunnable = () -> startAliPay(orderStr);
        new Thread(payRunnable).start();
    }

    private void startAliPay(String orderStr) {
        PayTask alipay = new PayTask(this);
        Map<String, String> result = alipay.payV2(orderStr, true);
        Message msg = new Message();
        // handleMessage does not read what, so any message sent to handler is treated as an Alipay
        // result.
        msg.what = 10;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    /**
     * Created on the main thread while the activity is constructed, so handleMessage runs on the
     * main thread and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadingPopup.dismiss();
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // Only result status "9000" finishes the flow. Any other status just dismisses the
            // popup and stays on this screen.
            if (TextUtils.equals(resultStatus, "9000")) {
                finishPayFlow();
            }
            timber.log.Timber.d("支付宝 " + msg.obj);

        }
    };


    @Override
    public void redeemOrderSuccess() {
        // Closes the order and card screens behind this one, then opens RedeemedSuccessActivity
        // and finishes itself.
        AppManager.getAppManager().killActivity(WebViewActivity.class);
        AppManager.getAppManager().killActivity(OrderDetailsActivity.class);
        AppManager.getAppManager().killActivity(OrderActivity.class);
        AppManager.getAppManager().killActivity(OrderConfirmActivity.class);
        AppManager.getAppManager().killActivity(MembershipCardActivity.class);
        RedeemedSuccessActivity.show(this);
        loadingPopup.dismiss();
        finish();
    }

    private void finishPayFlow() {
        AppManager.getAppManager().killActivity(BenefitCardConfirmOrderActivity.class);
        AppManager.getAppManager().killActivity(OrderConfirmActivity.class);
        AppManager.getAppManager().killActivity(OrderDetailsActivity.class);
        AppManager.getAppManager().killActivity(OrderActivity.class);
        AppManager.getAppManager().killActivity(MembershipCardActivity.class);
        // Orders with fromLoc 1 also post a Message with what 101 under the "message_push" tag to
        // EventBus subscribers.
        if (orderPay.getFromLoc() == 1) {
            Message message = new Message();
            message.what = 101;
            EventBus.getDefault().post(message, "message_push");
        }
        OrderCompleted2Activity.show(this, orderPay);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after initData and the return from the
        // WeChat app.
        loadingPopup.dismiss();
        if (wxPaySelected) {
            // Exactly 1 is taken as a finished WeChat payment. It is reset before finishPayFlow so
            // a later resume does not run the flow again.
            if (wxPays == 1) {
                wxPays = 0;
                finishPayFlow();
            }
        }

    }

    /**
     * Static, so one value is shared by all PayActivity instances; in this class it is read only
     * in onResume.
     */
    public static int wxPays = 0;


    /**
     * Asks for fine and coarse location. locationHelper starts only on success; a denial shows a
     * toast and leaves the coordinates at 0.0.
     */
    private void requestLocationPermission() {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                timber.log.Timber.e("获取定位权限成功");
                locationHelper.startLocation();
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermission) {
                ToastUtils.showToast(getApplicationContext(), "权限请求失败");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermission) {
                ToastUtils.showToast(getApplicationContext(), "权限请求失败，请在试一次");
            }
        }, new RxPermissions(this),
                repositoryManager.rxErrorHandler(),
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
    }

    /**
     * Coordinates are copied from locationHelper only when a web_view_back event arrives, and this
     * handler runs on the main thread.
     */
    @Subscriber(tag = "web_view_back", mode = ThreadMode.MAIN)
    public void onReceive(Message message) {
        longitude = locationHelper.getLocation().getLongitude();
        latitude = locationHelper.getLocation().getLatitude();
    }

    @Override
    public void showLoading() {}
}
