/*
 * Shows the renewal options for a benefit card, lets the user pick one and a payment channel, then
 * places and pays the renewal order. initData reads the card passed by show, sets up the list
 * adapter and starts loadInterestValids; until that request succeeds, interestValidList stays null
 * and onViewClicked ignores every click. Pressing the confirm view calls buyFree when the continue
 * price is "0.00"; otherwise it calls createOrder and hands the order to payWithWechat or
 * payWithAlipay according to useWxPay. Alipay results come back through payHandler, while a WeChat
 * payment is detected in onResume through the static PayActivity.wxPays flag; both success paths
 * flag EFragment for refresh, open the completion screen and finish.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.api.OrderApi;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.BenefitCardDetails;
import com.solberen.carlifeuser.mvp.model.entity.InterestValid;
import com.solberen.carlifeuser.mvp.model.entity.InterestValidList;
import com.solberen.carlifeuser.mvp.model.entity.OrderPay;
import com.solberen.carlifeuser.mvp.model.entity.PayResult;
import com.solberen.carlifeuser.mvp.model.entity.WxPay;
import com.solberen.carlifeuser.mvp.ui.adapter.MemberRenewAdapter;
import com.solberen.carlifeuser.mvp.ui.fragment.EFragment;
import com.google.gson.JsonObject;
import com.jess.arms.integration.AppManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The selected option and the pay channel live in fields shared by the click handler, the network
 * callbacks and onResume.
 */
public class MemberRenewActivity extends BaseActivity {

    @BindView(R.id.iv_bar_back) ImageView ivBarBack;
    @BindView(R.id.tv_bar_title) TextView tvBarTitle;
    @BindView(R.id.tv_js) TextView tv_js;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_x) TextView tvX;

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.tv_wx_pay) TextView tvWxPay;
    @BindView(R.id.tv_ali_pay) TextView tvAliPay;
    @BindView(R.id.cb_protocol) CheckBox cbProtocol;
    @BindView(R.id.tv_xy) TextView tvXy;
    @BindView(R.id.tv_y_data) TextView tvYData;
    @BindView(R.id.tv_ok) LinearLayout llOk;

    /**
     * Read once in initData from the intent extra; only its saved-money amount is shown.
     */
    private BenefitCardDetails benefitCardDetails;
    private MemberRenewAdapter adapter;
    /**
     * Null until loadInterestValids succeeds; it doubles as the readiness check in onViewClicked
     * and supplies the agreement address and the sourceType for paid orders.
     */
    private InterestValidList interestValidList;
    /**
     * The option an order is placed for; set to the first list item on load and replaced when a
     * non-paused item is tapped, so it can differ from the cheapest item the adapter highlights.
     */
    private InterestValid selectedInterest;
    //是否使用微信支付
    private boolean useWxPay = true;
    /**
     * One request body reused for every press; both order branches write the same five keys, and
     * JsonObject.addProperty replaces an existing key, so values from an earlier press are
     * overwritten rather than accumulated.
     */
    private JsonObject params;
    /**
     * Built once in initData with touch-outside dismissal turned off, so the user cannot close it
     * while a request is running.
     */
    private LoadingPopupView loadingPopup;


    /**
     * Starts this screen with the card under the same extra key initData reads back; initData uses
     * the card straight away, so details must not be null.
     */
    public static void show(Activity activity, BenefitCardDetails details) {
        Intent intent = new Intent(activity, MemberRenewActivity.class);
        intent.putExtra("benefitCardDetails", details);
        activity.startActivity(intent);
    }

    /**
     * Created on the main thread together with the activity, so handleMessage runs there even
     * though the Alipay result is posted from a worker thread; the sender sets msg.what to 10, but
     * it is not checked here.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultInfo, "9000")) {
                ToastUtils.showToast(getApplicationContext(), "续费成功");
                EFragment.needRefresh = true;
                // The completion screen receives a fresh OrderPay with only fromLoc set to 1.
                OrderPay orderPay3 = new OrderPay();
                orderPay3.setFromLoc(1);
                OrderCompleted2Activity.show(MemberRenewActivity.this, orderPay3);
                finish();

            }
            
            // Runs for every outcome; a non-success status only logs and leaves the screen open so
            // the user can try again.
            timber.log.Timber.d("支付宝 " + msg.obj);
        }
    };

    /**
     * Registered in initData and asked whether WeChat is installed before payWithWechat is called.
     */
    private IWXAPI wxApi;
    /**
     * Stored by setupActivityComponent; initData's first request already goes through it, so it
     * must be set before initData runs.
     */
    private com.jess.arms.di.component.AppComponent appComponent;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_member_renew;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        /* 将该app注册到微信 */
        wxApi.registerApp("YOUR_WX_APP_ID");
        // Read with the same key show writes; the next line requires a non-null card.
        benefitCardDetails = getIntent().getParcelableExtra("benefitCardDetails");
        tv_js.setText(String.format("已累计为您节省%s元", benefitCardDetails.getSpareMoney()));

        loadingPopup = new com.lxj.xpopup.XPopup.Builder(this).dismissOnTouchOutside(false).asLoading("正在加载中");

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Starts empty; loadInterestValids fills it with setNewData.
        adapter = new MemberRenewAdapter(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        params = new JsonObject();

        loadInterestValids();
    }

    /**
     * Fetches the renewal options on an IO thread and handles the reply on the main thread, bound
     * to this activity's lifecycle so the subscription ends with it; doFinally runs the empty
     * doNothing.
     */
    private void loadInterestValids() {
        appComponent.repositoryManager().obtainRetrofitService(UserApi.class)
                .getInterestValidList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(MemberRenewActivity::doNothing)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<InterestValidList>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<InterestValidList> response) {
                        // A failed response leaves interestValidList null, so every button on the
                        // screen stays inactive.
                        if (response.isSuccess()) {
                            interestValidList = response.getData();
                            adapter.setNewData(interestValidList.getValidList());
                            selectedInterest = interestValidList.getValidList().get(0);
                            // Finds the cheapest option by selling price: major starts at item 0
                            // and is replaced only by a strictly lower price, so ties keep the
                            // earlier index; for prices 30.00, 20.00, 20.00 the highlight ends at
                            // 1. BigDecimal compares the price strings exactly, without
                            // floating-point rounding.
                            BigDecimal major = new BigDecimal(interestValidList.getValidList().get(0).getSellingPrice());
                            adapter.highlightPosition = 0;
                            for (int i = 0; i < interestValidList.getValidList().size(); i++) {
                                InterestValid interestValid = interestValidList.getValidList().get(i);
                                BigDecimal current = new BigDecimal(interestValid.getSellingPrice());
                                //大于
                                if (major.compareTo(current) == 1) {
                                    adapter.highlightPosition = i;
                                    major = current;
                                }
                            }
                            // The item listener is attached only after data arrives, so taps reach
                            // onBtnClick only with a filled list.
                            adapter.setOnItemClickListener(this::onBtnClick);
                            // Both date labels show the end time of selectedInterest, which at
                            // this point is item 0.
                            tvX.setText(String.format("续费后有效期至%s", selectedInterest.getEndTime()));
                            tvYData.setText(String.format("（延至%s）", selectedInterest.getEndTime()));
                        }
                    }

                    // Switches the selection to the tapped option unless its isPause is "1", in
                    // which case a toast is shown and the selection and labels stay as they were.
                    // It writes selectedPosition, a separate adapter field from highlightPosition,
                    // and redraws the whole list so the old and new rows both update; the adapter
                    // parameter shadows the field, hence MemberRenewActivity.this.adapter.
                    private void onBtnClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

                        if (MemberRenewActivity.this.adapter.getData().get(position).getIsPause().equals("1")){
                            ToastUtils.showToast("暂时不能购买");
                            return;
                        }

                        MemberRenewActivity.this.adapter.selectedPosition = position;
                        MemberRenewActivity.this.adapter.notifyDataSetChanged();
                        selectedInterest=MemberRenewActivity.this.adapter.getData().get(position);
                        tvX.setText(String.format("续费后有效期至%s", selectedInterest.getEndTime()));
                        tvYData.setText(String.format("（延至%s）", selectedInterest.getEndTime()));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Empty action for doFinally in loadInterestValids; it declares throws Exception to match the
     * RxJava Action signature.
     */
    private static void doNothing() throws Exception {
    }

    /**
     * Shared handler for the four views wired by the view binding.
     */
    @OnClick({R.id.tv_wx_pay, R.id.tv_ali_pay, R.id.tv_xy, R.id.tv_ok})
    public void onViewClicked(View view) {
        // Before the options load, every click is ignored.
        if (interestValidList == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_wx_pay:
                switchPayType(true);
                break;
            case R.id.tv_ali_pay:
                switchPayType(false);
                break;
            case R.id.tv_xy:
                //会员协议
                WebViewActivity.show(this, interestValidList.getUserAgreement(), 1);
                break;
            case R.id.tv_ok:
                //续费
                if (cbProtocol.isChecked()) {
                    // The button is disabled and the loading popup started before any request.
                    // Every success, error and early return below sets the button enabled again
                    // and calls dismiss(), so one press cannot send a second order while the first is
                    // pending.
                    llOk.setEnabled(false);
                    loadingPopup.show();
                    // 尝试创建订单
                    if (selectedInterest.getContinuePrice().equals("0.00")) {
                        // The free branch sends sourceType 13 and the selling price, while the
                        // paid branch takes sourceType from the options response and sends the
                        // continue price.
                        params.addProperty("sourceType", "13");
                        params.addProperty("productId",selectedInterest.getInterestValidId());//当前套餐的ID

                        params.addProperty("sourceId", selectedInterest.getInterestValidId());//当前套餐的ID

                        params.addProperty("productPrice", selectedInterest.getSellingPrice());
                        params.addProperty("isBuyInterest","1");
                        appComponent.repositoryManager().obtainRetrofitService(OrderApi.class)
                                .buyFree(params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderPay>>(appComponent.rxErrorHandler()) {
                                    @Override
                                    public void onNext(BaseResponse<OrderPay> response) {
                                        loadingPopup.dismiss();
                                        llOk.setEnabled(true);
                                        if (response.isSuccess()) {
                                            // When the returned type is 4, the server message is
                                            // shown in a confirm dialog whose confirm button opens
                                            // PayActivity with the returned OrderPay, and this
                                            // screen stays open.
                                            if (response.getData().getType() == 4) {
                                                // 弹框
                                                Activity activity = AppManager.getAppManager().getCurrentActivity();
                                                new com.lxj.xpopup.XPopup.Builder(activity)
                                                        .asConfirm("温馨提示", response.getData().getMessage(), "取消", "查看", new OnConfirmListener() {
                                                            @Override
                                                            public void onConfirm() {
                                                                PayActivity.show(activity, response.getData());

                                                            }
                                                        }, null, false)
                                                        .show();
                                            } else {
                                                // Any other type counts as a finished free renewal:
                                                // EFragment is flagged to reload and this screen
                                                // closes without the completion page.
                                                EFragment.needRefresh = true;
                                                ToastUtils.showToast("续费成功");
                                                finish();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        super.onError(t);
                                        loadingPopup.dismiss();
                                        llOk.setEnabled(true);
                                    }
                                });
                    } else {
                        params.addProperty("productId", selectedInterest.getInterestValidId());//购买套餐的ID
                        params.addProperty("sourceType", interestValidList.getSourceType());
                        params.addProperty("productPrice", selectedInterest.getContinuePrice());
                        params.addProperty("sourceId", selectedInterest.getInterestValidId());//当前套餐的ID
                        params.addProperty("isBuyInterest","1");
                        appComponent.repositoryManager().obtainRetrofitService(OrderApi.class)
                                .createOrder(params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(RxLifecycleUtils.bindToLifecycle(this))
                                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderPay>>(appComponent.rxErrorHandler()) {
                                    @Override
                                    public void onNext(BaseResponse<OrderPay> response) {
                                        // A failed or empty order reply releases the button and
                                        // popup and stops before any payment call.
                                        if (!response.isSuccess() || response.getData() == null) {
                                            loadingPopup.dismiss();
                                            llOk.setEnabled(true);
                                            return;
                                        }
                                        // The channel flag picks the payment call; without WeChat
                                        // installed, the created order is left unpaid and the
                                        // screen is released.
                                        if (useWxPay) {
                                            if (wxApi.isWXAppInstalled()) {
                                                payWithWechat(response);
                                            } else {
                                                ToastUtils.showToast(getApplicationContext(), "请安装微信");
                                                loadingPopup.dismiss();
                                                llOk.setEnabled(true);
                                            }

                                        } else {
                                            payWithAlipay(response);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        super.onError(t);
                                        loadingPopup.dismiss();
                                        llOk.setEnabled(true);
                                    }
                                });
                    }
                } else {
                    ToastUtils.showToast(getApplicationContext(), "请阅读并同意协议");
                }
                break;
        }
    }

    /**
     * Asks the server to sign the order for Alipay, passing 0.0 for both numeric arguments, then
     * runs PayTask.payV2 on a new thread because it blocks until the Alipay flow ends; the result
     * map is posted to payHandler. onAlipayOrderFinally fires when the signing call ends, so the
     * popup is gone while the Alipay screen may still be open.
     */
    private void payWithAlipay(BaseResponse<OrderPay> response) {
        appComponent
                .repositoryManager()
                .obtainRetrofitService(OrderApi.class)
                .payWithAlipay(response.getData().getOrderId(), 0.0, 0.0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(MemberRenewActivity.this::onAlipayOrderFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WxPay>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<WxPay> response) {
                        if (!response.isSuccess()) {
                            return;
                        }
                        String orderStr = response.getData().getOrderStr();
                        Runnable payRunnable = () -> {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(MemberRenewActivity.this);
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(orderStr, true);

                            Message msg = new Message();
                            msg.what = 10;
                            msg.obj = result;
                            payHandler.sendMessage(msg);
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                });
    }

    /**
     * Runs on completion or error of the signing request; this is what releases the loading state
     * held since the confirm press, including when the reply was not a success.
     */
    private void onAlipayOrderFinally() throws Exception {
        loadingPopup.dismiss();
        llOk.setEnabled(true);
    }

    /**
     * Fetches the WeChat prepay fields from the server and copies them one to one into a PayReq;
     * sendReq only hands the request to WeChat, and the outcome is picked up later in onResume.
     */
    private void payWithWechat(BaseResponse<OrderPay> response) {
        appComponent
                .repositoryManager()
                .obtainRetrofitService(OrderApi.class)
                .payWithWechat(response.getData().getOrderId(), 0.0, 0.0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(MemberRenewActivity.this::onWechatOrderFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WxPay>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<WxPay> response) {
                        if (response.isSuccess()) {
                            PayReq request = new PayReq();
                            request.appId = response.getData().getAppid();
                            request.partnerId = response.getData().getPartnerid();
                            request.prepayId = response.getData().getPrepayid();
                            request.nonceStr = response.getData().getNoncestr();
                            request.timeStamp = response.getData().getTimestamp();
                            request.packageValue = response.getData().getPackageName();
                            request.sign = response.getData().getSign();
                            wxApi.sendReq(request);
                        }
                    }
                });
    }

    /**
     * Same release as onAlipayOrderFinally, run when the prepay request ends, before the user has
     * paid in WeChat.
     */
    private void onWechatOrderFinally() throws Exception {
        loadingPopup.dismiss();
        llOk.setEnabled(true);
    }

    /**
     * Completes a WeChat renewal when the user returns to this screen: PayActivity.wxPays equal to
     * 1 is taken as a finished payment, and resetting it to 0 first means the same payment is
     * counted only once. It is checked only while WeChat is the chosen channel.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (useWxPay) {
            if (PayActivity.wxPays == 1) {
                PayActivity.wxPays = 0;
                ToastUtils.showToast(getApplicationContext(), "续费成功");
                EFragment.needRefresh = true;
                OrderPay orderPay2 = new OrderPay();
                orderPay2.setFromLoc(1);
                OrderCompleted2Activity.show(MemberRenewActivity.this, orderPay2);
                finish();
            }
        }
    }

    /**
     * Stores the chosen channel and swaps the right-hand check icons so exactly one of the two
     * rows shows the selected mark; the left-hand icons never change.
     */
    private void switchPayType(boolean isWechat) {
        useWxPay = isWechat;
        if (isWechat) {
            tvWxPay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wechat, 0, R.mipmap.xuanzhong, 0);
            tvAliPay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zhifubao, 0, R.mipmap.weixuan, 0);
        } else {
            tvWxPay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wechat, 0, R.mipmap.weixuan, 0);
            tvAliPay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zhifubao, 0, R.mipmap.xuanzhong, 0);
        }
    }
}
