/*
 * Shows a single order, loaded by the id passed in the launching intent, and offers paying,
 * deleting, receipt confirmation and calling the merchant. The flow runs from initData, which asks
 * the presenter for the order, to setDetailsValue, which the presenter calls back to fill header
 * texts and build the section holders. The loaded details stay in orderDetails, and payOrder needs
 * them. An optional countdown updates the header every second until the payment window closes.
 * Dialog callbacks send the user's choice back into the presenter, the pay screen or a
 * phone-permission request.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.callback.FragmentListener;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.di.component.DaggerOrderDetailsComponent;
import com.solberen.carlifeuser.di.module.OrderDetailsModule;
import com.solberen.carlifeuser.mvp.contract.OrderDetailsContract;
import com.solberen.carlifeuser.mvp.model.api.OrderApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.OrderDetails;
import com.solberen.carlifeuser.mvp.model.entity.OrderPay;
import com.solberen.carlifeuser.mvp.presenter.OrderDetailsPresenter;
import com.solberen.carlifeuser.mvp.ui.dialog.CancelOrderDialogFragment;
import com.solberen.carlifeuser.mvp.ui.dialog.ContactMerchantDialog2;
import com.solberen.carlifeuser.mvp.ui.holder.OrderAddressHolder;
import com.solberen.carlifeuser.mvp.ui.holder.OrderInfoHolder;
import com.solberen.carlifeuser.mvp.ui.holder.OrderLogisticsHolder;
import com.solberen.carlifeuser.mvp.ui.holder.OrderOptionsHolder;
import com.solberen.carlifeuser.mvp.ui.holder.OrderOtherHolder;
import com.solberen.carlifeuser.mvp.ui.holder.OrderTypeHolder;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * Status, description and background image live in the header views, and holder objects fill the
 * scrollable body.
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsContract.View2 {

    private OrderOptionsHolder contentHolder;
    private OrderTypeHolder vehicleHolder;
    private OrderAddressHolder addressHolder;
    private OrderInfoHolder productHolder;
    private OrderLogisticsHolder logisticsHolder;

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nested_scroll_view;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.cancel_action)
    CarStatusView carStatusView;
    @BindView(R.id.tv_delivered)
    TextView tvDelivered;
    @BindView(R.id.tv_delivered_des)
    TextView tvDeliveredDes;
    @BindView(R.id.iv_order_bg)
    ImageView ivOrderBg;

    /**
     * Read once from the "id" extra in initData and reused for every later presenter call.
     */
    private String orderId;
    /**
     * Null until setDetailsValue runs, so payOrder does nothing before the order has loaded.
     */
    private OrderDetails orderDetails;
    private CountDownTimer countDownTimer;
    /**
     * Kept from injection for the CALL_PHONE permission request and for the direct Retrofit call
     * in delOrder.
     */
    private AppComponent appComponent;

    /**
     * Writes the order id under the "id" key, the same key initData reads back.
     */
    public static void show(Activity activity, String orderId) {
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("id", orderId);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter and binds this view into the module before initData uses the
        // presenter.
        DaggerOrderDetailsComponent.builder().appComponent(appComponent).orderDetailsModule(new OrderDetailsModule(this)).build().injectMembers(this);
        this.appComponent = appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The id must be set before the request at the end of this method, which passes it to the
        // presenter.
        this.orderId = getIntent().getStringExtra("id");
        tvBarTitle.setTextColor(getResources().getColor(R.color.white));
        ivBarBack.setImageResource(R.mipmap.baifanhui);
        setupStatusBar();
        setupScrollListener();
        // The reply reaches this screen through setDetailsValue, or through cancelOrder after
        // later actions.
        mPresenter.getOrderDetails(orderId);
    }

    private void setupScrollListener() {
        nested_scroll_view.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY)
                -> updateStatusBarAlpha(v, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    private void updateStatusBarAlpha(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Fades the bar in over the first 200 pixels of scroll. For example, scrollY 50 gives
        // 0.25, scrollY 200 gives 1, and anything past 200 stays at 1.
        float alpha = scrollY <= 200 ? scrollY / 200f : 1;
        // Rebuilds the immersion bar on every scroll event so that its color follows the computed
        // alpha.
        ImmersionBar.with(this)
                .statusBarColorTransform(R.color.c_3072E9)
                .addViewSupportTransformColor(toolbar)
                .statusBarDarkFont(false)
                .barAlpha(alpha)
                .init();
    }

    private void setupStatusBar() {
        // Starts fully transparent, which matches alpha 0 at scroll position 0 in
        // updateStatusBarAlpha.
        ImmersionBar.with(this)
                .addViewSupportTransformColor(toolbar)
                .statusBarDarkFont(false)
                .barAlpha(0)
                .init();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void launchActivity(Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    public void showOrderDialog() {
        CancelOrderDialogFragment fragment = new CancelOrderDialogFragment();
        fragment.setArguments(new Bundle());
        // The dialog reports the user's choice as a Message, and handleDialogMessage turns it into
        // an action.
        fragment.setListener(this::handleDialogMessage);
        fragment.show(getSupportFragmentManager(), "showSexDialog");
    }

    private void handleDialogMessage(Message message) {
        // A what of 1 deletes the order through the presenter and 2 opens payment. Any other value
        // is ignored.
        switch (message.what) {
            case 1:
                mPresenter.deleteOrder(orderId);
                break;
            case 2:
                payOrder();

                break;
        }
    }

    public void showCancelialog(OrderDetails details) {
        ContactMerchantDialog2 fragment = new ContactMerchantDialog2();
        Bundle arguments = new Bundle();
        // Hands the whole order to the dialog as a Parcelable under the key "value".
        arguments.putParcelable("value", details);
        fragment.setArguments(arguments);
        fragment.show(getSupportFragmentManager(), "showCancelialog");
        fragment.setListener(new FragmentListener() {
            @Override
            public void fragmentListener(Message msg) {
                // String.valueOf turns a null obj into the text "null" rather than throwing.
                String phone = String.valueOf(msg.obj);
                callPhoneWithPermission(phone);
            }
        });
    }

    private void callPhoneWithPermission(String phone) {
        // Dials only after CALL_PHONE is granted. A denial, whether plain or permanent, only shows
        // a toast.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                AppUtils.callPhone(phone);
            }

            @Override
            public void onRequestPermissionFailure(List<String> perms) {
                ToastUtils.showToast(getApplicationContext(), "权限请求失败");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> perms) {
                ToastUtils.showToast(getApplicationContext(), "权限请求失败，请在试一次");
            }
        }, new RxPermissions(this),appComponent.rxErrorHandler(), Manifest.permission.CALL_PHONE);
    }

    public void payOrder() {
        // Copies the id, price, product name and the remaining expire time (in seconds) into the
        // payment request.
        if (orderDetails != null) {
            OrderPay orderPay = new OrderPay();
            orderPay.setOrderId(orderDetails.getOrderId());
            orderPay.setPrice(orderDetails.getOrderPrice());
            orderPay.setSecond(orderDetails.getExpireTime());
            orderPay.setProductName(orderDetails.getProductName());
            PayActivity.show(OrderDetailsActivity.this, orderPay);
        }
    }

    public void orderReceipt(String orderId) {
        mPresenter.orderReceipt(orderId);
    }

    @Override
    public void setDetailsValue(OrderDetails details) {
        this.orderDetails = details;
        // Each holder gets llContent as its parent. Only the options holder uses flContent.
        addressHolder = new OrderAddressHolder(getApplicationContext(), llContent);
        addressHolder.bindAddress(details.getAddressDataVO());
        vehicleHolder = new OrderTypeHolder(getApplicationContext(), llContent);
        vehicleHolder.showDetails(details);
        setTopDes(details.getOrderCancelDescribe().getValue());
        tvDelivered.setText(details.getOrderDetailsStatusName());
        String expireTime = details.getExpireTime();
        // Starts a countdown only for a non-empty time other than "0". Long.parseLong throws
        // NumberFormatException on non-numeric text.
        if (AppUtils.isValidString(expireTime) && !expireTime.equals("0")) {
            init(Long.parseLong(details.getExpireTime()));
        }
        productHolder = new OrderInfoHolder(getApplicationContext(), llContent);
        productHolder.bindOrder(details);
        // The logistics section appears only when a company name is present, and its inputs are
        // read-only here.
        if (AppUtils.isValidString(details.getLogisticsCompany())) {
            logisticsHolder = new OrderLogisticsHolder(getApplicationContext(), llContent);
            logisticsHolder.addToParent();
            logisticsHolder.setInputsEnabled(false);
            logisticsHolder.bindLogistics(details);
        }
        OrderOtherHolder otherHolder = new OrderOtherHolder(this, llContent);
        otherHolder.bindData(details);

        contentHolder = new OrderOptionsHolder(this, flContent);
        contentHolder.bindOrder(details);


        String appOrderStatus = details.getAppOrderStatus();
        // Status codes "1" through "5" each select their own header background. Any other code
        // keeps the layout's image. A null status throws NullPointerException, because switching
        // on a String dereferences it.
        switch (appOrderStatus) {
            case "1":
                ivOrderBg.setImageResource(R.mipmap.daizhifuibgdi);
                break;
            case "2":
                ivOrderBg.setImageResource(R.mipmap.daishouhuode);
                break;
            case "3":
                ivOrderBg.setImageResource(R.mipmap.tuikuantui);
                break;
            case "4":
                ivOrderBg.setImageResource(R.mipmap.yiwanchengbg);
                break;
            case "5":
                ivOrderBg.setImageResource(R.mipmap.yiquxiaobgdd);
                break;
        }

    }

    @Override
    public void cancelOrder(String orderStatus) {
        ToastUtils.showToast(getApplicationContext(), orderStatus);
        // Posts an event tagged "order_list" with what 1 so that subscribers listening on that tag
        // can react, then closes this screen.
        Message message = new Message();
        message.what = 1;
        EventBus.getDefault().post(message, "order_list");
        finish();
    }

    public void init(long overTime) {
        //超时关闭订单
        countDownTimer = new CountDownTimer(overTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining milliseconds into days, hours, minutes and seconds. For
                // example, 90061000 ms gives 1 day (86400000), then 3661000 left gives 1 hour,
                // then 61000 gives 1 minute, then 1 second.
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hour = (millisUntilFinished - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                long min = (millisUntilFinished - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);
                long s = (millisUntilFinished - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - min * (60 * 1000)) / 1000;
                // Butter Knife's unbind nulls this field, so a tick that arrives afterwards is
                // skipped instead of throwing.
                if (tvDeliveredDes != null) {
                    setTopDes(String.format("%s天%s小时%s分钟%s秒后订单自动关闭", day, hour, min, s));
                }
            }

            @Override
            public void onFinish() {
                setTopDes("超时未支付，系统自动关闭");
                tvDelivered.setText("已取消");
                // INVISIBLE hides the action buttons but keeps the space they take up in the
                // layout.
                contentHolder.getContentView().setVisibility(View.INVISIBLE);
            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish callbacks from touching views after the
        // screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void setTopDes(String des) {
        // An empty or invalid description hides the line completely, using GONE so that it takes
        // no space.
        if (AppUtils.isValidString(des)) {
            tvDeliveredDes.setVisibility(View.VISIBLE);
            tvDeliveredDes.setText(des);
        } else {
            tvDeliveredDes.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes the order through Retrofit directly, bypassing the presenter. It does nothing if
     * injection has not supplied appComponent.
     */
    public void delOrder(String orderId) {
        if (appComponent == null) {
            return;
        }
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // because the success path calls finish.
        appComponent.repositoryManager().obtainRetrofitService(OrderApi.class)
                .deleteOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The response arrives as a raw BaseResponse and is cast to the NoResult
                        // form. Only the success flag is read.
                        onDeleteResponse((BaseResponse<NoResult>) baseResponse);
                    }

                    public void onDeleteResponse(BaseResponse<NoResult> response) {
                        // On success it posts the same "order_list" event as cancelOrder and
                        // closes the screen. Failures reach only the shared error handler.
                        if (response.isSuccess()) {
                            Message message = new Message();
                            message.what = 1;
                            EventBus.getDefault().post(message, "order_list");
                            finish();
                        }
                    }

                });
    }
}
