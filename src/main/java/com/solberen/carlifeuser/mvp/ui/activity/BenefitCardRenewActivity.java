/*
 * Shows the renewal screen for a membership card. initData asks for location permission, registers
 * with WeChat and loads the card through renewUserInterest, and the reply fills the card header
 * and the adapter's renewal options. Tapping an option moves adapter.selectedPosition and updates
 * the new expiry shown. Once the agreement box is ticked, the confirm button builds an order from
 * the selected option and sends createOrder. A successful order is then paid with WeChat or
 * Alipay, depending on useWxPay, using the last coordinates taken from locationModel. Alipay
 * results come back through payHandler, while WeChat success is only detected in onResume through
 * the static PayActivity.wxPays flag.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.Manifest;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.LocationHelper2;
import com.solberen.carlifeuser.mvp.model.api.OrderApi;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.BenefitCardRenew;
import com.solberen.carlifeuser.mvp.model.entity.OrderPay;
import com.solberen.carlifeuser.mvp.model.entity.PayResult;
import com.solberen.carlifeuser.mvp.model.entity.WxPay;
import com.solberen.carlifeuser.mvp.ui.adapter.BenefitCardRenewAdapter;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 续费
 */
public class BenefitCardRenewActivity extends BaseActivity {

    /**
     * 会员卡名称
     */
    @BindView(R.id.tv_card_title)
    ImageView tvCardTitle;

    /**
     * 节省的钱
     */
    @BindView(R.id.tv_des)
    TextView tvDes;

    /**
     * 有效期截至
     */
    @BindView(R.id.tv_card_time)
    TextView tvCardTime;

    /**
     * 卡号
     */
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;


    /**
     * 会员卡背景
     */
    @BindView(R.id.ll_card_bg)
    RelativeLayout llCardBg;


    /**
     * 续费选项
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * 支付宝支付
     */
    @BindView(R.id.tv_ali_pay)
    TextView tvAliPay;

    /**
     * 微信支付
     */
    @BindView(R.id.tv_wx_pay)
    TextView tvWxPay;

    /**
     * 协议选择
     */
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;

    /**
     * 延至
     */
    @BindView(R.id.tv_expiration_date)
    TextView tvExpirationDate;

    /**
     * 立即续费
     */
    @BindView(R.id.ll_ok)
    LinearLayout llOk;

    /**
     * 等级
     */
    @BindView(R.id.tv_grade)
    TextView tv_grade;

    /**
     * 状态布局
     */
    @BindView(R.id.car_status)
    CarStatusView carStatusView;

    /**
     * Modal dialog shown from order creation until the order fails or the pay-info request ends.
     * It is built with dismissOnTouchOutside(false), so the user can't close it by tapping
     * outside.
     */
    private LoadingPopupView loadingPopup;
    private BenefitCardRenewAdapter adapter;
    private BenefitCardRenew benefitCard;
    /**
     * Reused for every confirm. addProperty replaces a key that already exists, so each attempt
     * overwrites the previous attempt's values instead of adding duplicates.
     */
    private JsonObject params;
    /**
     * Created and registered in initData. It checks whether WeChat is installed and sends the
     * PayReq built in handleWxPay.
     */
    private IWXAPI wxApi;


    /**
     * The coordinates start at 0.0 and change only in onReceive. Both pay requests send whatever
     * values are current at that moment.
     */
    private LocationHelper2 locationModel;
    private double longitude;
    private double latitude;
    private String userInterestId;
    private com.jess.arms.di.component.AppComponent appComponent;

    /**
     * WeChat is the default. selectPayMethod changes this, and the order handler and onResume both
     * read it to choose or confirm the payment path.
     */
    private boolean useWxPay = true;

    /**
     * Puts the card id in the intent. initData reads it back, and loadBenefitCard sends it to the
     * server.
     */
    public static void show(Activity context, String userInterestId) {
        Intent intent = new Intent(context, BenefitCardRenewActivity.class);
        intent.putExtra("userInterestId", userInterestId);
        com.jess.arms.utils.ArmsUtils.startActivity(context, intent);
    }

    /**
     * Created during field setup, so it belongs to the thread that builds the activity. It
     * receives the Alipay result map that the pay thread posts. msg.what is never checked.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultStatus = payResult.getResultStatus();
            // Only the status "9000" shows the success toast and closes the screen. Any other
            // status is just logged and the screen stays open.
            if (TextUtils.equals(resultStatus, "9000")) {

                ToastUtils.showToast(getApplicationContext(), "续费成功");
                finish();

            }
            timber.log.Timber.d("支付宝 "+msg.obj);
        }
    };


    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Kept because every server request, the error handler and the permission helper are
        // reached through this component.
        this.appComponent = appComponent;
    }

    /**
     * When the main thread gets a web_view_back event, the current fix from locationModel is
     * copied into the fields the pay requests use.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "web_view_back")
    public void onReceive(Message message) {
        longitude = locationModel.getLocation().getLongitude();
        latitude = locationModel.getLocation().getLatitude();

    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_benefit_card_renew;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created before requestLocationPermission, because the permission success callback calls
        // startLocation on it.
        locationModel = new LocationHelper2(getApplication(), 0);
        userInterestId = getIntent().getStringExtra("userInterestId");
        loadingPopup = new com.lxj.xpopup.XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asLoading("正在加载中");
        params = new JsonObject();
        // Resets the shared static flag so that a 1 left over from before this screen opened
        // doesn't trigger the success path in onResume.
        PayActivity.wxPays = 0;

        //动态权限
        requestLocationPermission();

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");


        // The loading layout stays up until the reply switches to the content or empty layout. The
        // retry button on the empty layout calls onRetry.
        carStatusView.showLoading(); //显示加载中的布局
        carStatusView.setOnRetryClickListener((view) -> {
            onRetry(view); //当网络无连接或者是没数据的时，点击时间
        });
        // The reply arrives later on the main thread, after initData has returned. By then the
        // adapter created below exists, so showBenefitCard can add to it.
        loadBenefitCard();

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Starts with no rows. They are appended once the card reply arrives.
        adapter = new BenefitCardRenewAdapter(null);
        recyclerView.setAdapter(adapter);
        // Turns off the list's own nested scrolling, so it doesn't scroll separately from the page
        // around it.
        recyclerView.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (baseAdapter, view, position) -> {

            onAdapterItemClick(baseAdapter,view,position);
        });


    }


    /**
     * Marks the tapped option, redraws every row so both the old and new selection change, and
     * shows that option's extended expiry. The confirm button later reads the same
     * selectedPosition.
     */
    private void onAdapterItemClick(BaseQuickAdapter baseAdapter,View view,int position){
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();

        BenefitCardRenew.VoListBean voListBean = (BenefitCardRenew.VoListBean) adapter.getData().get(position);

        tvExpirationDate.setText(String.format("（延至%s）",voListBean.getValidityTime()));
    }

    private void onRetry(View view) {
        //当网络无连接或者是没数据的时，点击重新加载
        carStatusView.showLoading();
        loadBenefitCard();
    }

    /**
     * Runs on the io scheduler and delivers on the main thread. It is tied to the activity
     * lifecycle, so a reply that arrives after teardown isn't delivered.
     */
    private void loadBenefitCard() {
        appComponent.repositoryManager().obtainRetrofitService(UserApi.class)
                .renewUserInterest(userInterestId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(Object o) {
                        showBenefitCard((BaseResponse<BenefitCardRenew>)o);
                    }

                    public void showBenefitCard(BaseResponse<BenefitCardRenew> data) {

                        // A failed reply, or a successful one with no data, switches to the empty
                        // layout and leaves the option list untouched.
                        if (!data.isSuccess() || data.getData() == null){
                            carStatusView.showEmpty();
                            return;
                        }
                        carStatusView.showContent(); //显示内容的布局
                        /**
                         * 数据处理
                         */
                        benefitCard = data.getData();

                        // Only levels "1" and "2" change the title image, background and grade
                        // badge. Any other level keeps whatever the layout already shows.
                        if (benefitCard.getLv().equals("1")) {//一级会员

                            tvCardTitle.setImageResource(R.mipmap.live1);
                            llCardBg.setBackgroundResource(R.mipmap.lve1bg);
                            tv_grade.setBackgroundResource(R.drawable.sh_r_5_4e4e4e);
                        } else if (benefitCard.getLv().equals("2")) {//二级会员
                            tvCardTitle.setImageResource(R.mipmap.live2);
                            llCardBg.setBackgroundResource(R.mipmap.lve2bg);
                            tv_grade.setBackgroundResource(R.drawable.sh_r_5_ffe19b);
                        }
                        tvDes.setText(String.format("已累计为您节省%s元", benefitCard.getSpareMoney()));
                        tvCardTime.setText(String.format("有效期截止%s", benefitCard.getEndTime()));
                        tvCardNumber.setText(benefitCard.getCode());
                        // With at least one option, the first option's extended expiry is shown
                        // before anything is tapped. With none, the label keeps its layout text.
                        if (benefitCard.getVoList().size() != 0){
                            tvExpirationDate.setText(String.format("（延至%s）",benefitCard.getVoList().get(0).getValidityTime()));
                        }

                        // addData appends to whatever the adapter already holds rather than
                        // replacing it.
                        adapter.addData((Collection) benefitCard.getVoList());



                    }

                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only counts as success when WeChat was the chosen method and the shared flag reads
        // exactly 1. Any other value leaves the screen open.
        if (useWxPay && PayActivity.wxPays == 1) {
            ToastUtils.showToast(getApplicationContext(), "续费成功");
            finish();
        }
    }

    @OnClick({R.id.ll_ok,R.id.tv_ali_pay,R.id.tv_wx_pay,R.id.tv_xyx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_ok:
                if (cbProtocol.isChecked()){
                    // Does nothing for an out-of-range selection. For example, a selectedPosition
                    // of -1, or 3 with three options, stops here without disabling the button.
                    if (adapter.selectedPosition < 0 || adapter.selectedPosition >= adapter.getData().size()) {
                        break;
                    }
                    // Disabling the button prevents a second order while this one is in progress.
                    // The failure branches, onError and the doFinally of each pay request
                    // re-enable it.
                    llOk.setEnabled(false);
                    loadingPopup.show();

                    BenefitCardRenew.VoListBean voListBean = (BenefitCardRenew.VoListBean) adapter.getData().get(adapter.selectedPosition);
                    // orderPrice uses the option's discount price and productPrice its full
                    // renewal price. The store interest id is sent both as sourceId and as
                    // storeInterestValidId.
                    params.addProperty("orderPrice", voListBean.getDiscountPrice());
                    params.addProperty("productPrice", voListBean.getContinuePrice());
                    params.addProperty("productNum", 1);
                    params.addProperty("sourceId", voListBean.getStoreInterestValidId());
                    params.addProperty("storeId", benefitCard.getStoreId());
                    params.addProperty("productId", voListBean.getInterestValidId());
                    params.addProperty("sourceType", 13);
                    params.addProperty("storeInterestValidId", voListBean.getStoreInterestValidId());
                    appComponent.repositoryManager().obtainRetrofitService(OrderApi.class)
                            .createOrder(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(RxLifecycleUtils.bindToLifecycle(this))
                            .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {

                                @Override
                                public void onNext(Object o) {
                                    handleOrderResponse((BaseResponse<OrderPay>)o);

                                }

                                public void handleOrderResponse(BaseResponse<OrderPay> response) {
                                    // A failed reply or missing data only resets the dialog and
                                    // button. No payment starts and no message is shown here.
                                    if (response.isSuccess() && response.getData() != null) {

                                        if (useWxPay) {
                                            // Without the WeChat app installed, no pay request is
                                            // made. The user is told to install it, and the dialog
                                            // and button are reset right away.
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
                                    } else {
                                        loadingPopup.dismiss();
                                        llOk.setEnabled(true);
                                    }
                                }

                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);
                                    loadingPopup.dismiss();
                                    llOk.setEnabled(true);
                                }


                            });
                }else {
                    ToastUtils.showToast(getApplicationContext(), "请阅读并同意协议");
                }
                break;
            case R.id.tv_ali_pay:
                selectPayMethod(false);
                break;
            case R.id.tv_wx_pay:
                selectPayMethod(true);
                break;
            case R.id.tv_xyx://卡片协议
                // Opens the card's agreement page, using the H5 address taken from the loaded
                // card.
                WebViewActivity.show(this, benefitCard.getH5(),1);
                break;
        }
    }

    /**
     * Asks the server for the Alipay order string for the new order, sending the current
     * coordinates. doFinally resets the dialog and button when this request ends, whether it
     * succeeded or failed, which is before the Alipay result arrives.
     */
    private void payWithAlipay(BaseResponse<OrderPay> response) {
        appComponent.repositoryManager().obtainRetrofitService(OrderApi.class)
                .payWithAlipay(response.getData().getOrderId(), longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::resetAlipayState)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(Object o) {
                        handleAliPay((BaseResponse<WxPay>)o);
                    }

                    public void handleAliPay(BaseResponse<WxPay> aliPay) {
                        // An unsuccessful reply starts nothing. The dialog and button are still
                        // reset by doFinally.
                        if (aliPay.isSuccess()) {
                            final String orderInfo = aliPay.getData().getOrderStr();   // 订单信息
                            // PayTask.payV2 blocks until Alipay returns, so it runs on a new
                            // thread. It hands its result map to payHandler to be handled on the
                            // main thread.
                            Runnable payRunnable = () -> {
                                PayTask alipay = new PayTask(BenefitCardRenewActivity.this);
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                Message msg = new Message();
                                msg.what = 10;
                                msg.obj = result;
                                payHandler.sendMessage(msg);
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    }

                });
    }

    /**
     * Declared with throws Exception so it can be passed to doFinally as an action.
     */
    private void resetAlipayState() throws Exception {
        loadingPopup.dismiss();
        llOk.setEnabled(true);
    }


    /**
     * Asks the server for the WeChat payment fields of the new order, sending the current
     * coordinates. doFinally resets the dialog and button once this request ends.
     */
    private void payWithWechat(BaseResponse<OrderPay> response) {
        appComponent.repositoryManager().obtainRetrofitService(OrderApi.class)
                .payWithWechat(response.getData().getOrderId(), longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::resetWxState)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(Object o) {
                        handleWxPay((BaseResponse<WxPay>)o);

                    }

                    public void handleWxPay(BaseResponse<WxPay> wxPay) {
                        if (wxPay.isSuccess()) {
                            // Every PayReq field is copied from the server reply. sendReq hands
                            // the request to WeChat, and this screen only checks
                            // PayActivity.wxPays in onResume afterwards.
                            PayReq req = new PayReq();
                            req.appId = wxPay.getData().getAppid();
                            req.partnerId = wxPay.getData().getPartnerid();
                            req.prepayId = wxPay.getData().getPrepayid();
                            req.nonceStr = wxPay.getData().getNoncestr();
                            req.timeStamp = wxPay.getData().getTimestamp();
                            req.packageValue = wxPay.getData().getPackageName();
                            req.sign = wxPay.getData().getSign();
                            wxApi.sendReq(req);
                        }
                    }

                });
    }

    private void resetWxState() throws Exception {
        loadingPopup.dismiss();
        llOk.setEnabled(true);
    }

    /**
     * true selects WeChat and false selects Alipay. The right-hand drawables of the two labels are
     * swapped so that only the chosen one shows the selected mark.
     */
    private void selectPayMethod(boolean checked) {
        useWxPay = checked;
        if (checked) {
            tvWxPay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wechat, 0, R.mipmap.xuanzhong, 0);
            tvAliPay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zhifubao, 0, R.mipmap.weixuan, 0);
        } else {
            tvWxPay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wechat, 0, R.mipmap.weixuan, 0);
            tvAliPay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zhifubao, 0, R.mipmap.xuanzhong, 0);
        }
    }

    //动态权限
    private void requestLocationPermission() {
        // Requests fine and coarse location together. Only the success callback starts location
        // updates; either failure callback just shows a toast, and the coordinates stay at their
        // current values.
        com.jess.arms.utils.PermissionUtil.requestPermission(new com.jess.arms.utils.PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                timber.log.Timber.e("获取定位权限成功");
                locationModel.startLocation();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permission) {
                //权限请求失败
                ToastUtils.showToast(getApplicationContext(), "权限请求失败");

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permission) {
                //权限请求失败
                ToastUtils.showToast(getApplicationContext(), "权限请求失败，请在试一次");
            }
        }, new RxPermissions(this), appComponent.rxErrorHandler(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

    }


}
