/*
 * Shows a payment-success screen for an order handed over in the launching Intent, and picks its
 * buttons from the order's fromLoc value. When fromLoc is 1 only the back-home button shows.
 * Otherwise the look-order button shows and the server is asked whether the order has a usable
 * product. If the returned name is "1", the use button appears, and a later tap repeats the same
 * query with clickedUse set, so the answer also opens the sale details page. Both requests run on
 * an IO thread and deliver on the main thread, are bound to the activity lifecycle, and close the
 * one shared loading popup when they end.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.api.OrderApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.OrderDetails;
import com.solberen.carlifeuser.mvp.model.entity.OrderPay;
import com.jess.arms.integration.AppManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 功能详述: 车生活订单支付成功页
 */
public class OrderCompleted2Activity extends BaseActivity {

    /**
     * Kept from setupActivityComponent; both requests take the OrderApi service and the error
     * handler from it, so it must be set before either request runs.
     */
    private com.jess.arms.di.component.AppComponent appComponent;

    /**
     * Read in initData from the "orderPay" extra; its order id keys both the details request and
     * the usage query.
     */
    private OrderPay orderPay;

    /**
     * Built once in initData and shared by both requests: shown by the click handlers, dismissed
     * in each request's doFinally.
     */
    private LoadingPopupView loadingPopup;

    /**
     * False for the automatic check started from initData, so that response can only reveal the
     * use button; set true on a use tap so the next successful response also navigates. Nothing
     * resets it.
     */
    private boolean clickedUse;

    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_pay_success)
    TextView tvPaySuccess;
    @BindView(R.id.tv_back_home)
    TextView tvBackHome;
    @BindView(R.id.tv_look_order)
    TextView tvLookOrder;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;

    /**
     * Puts the order under the same "orderPay" key that initData reads back with
     * getParcelableExtra.
     */
    public static void show(Activity activity, OrderPay orderPay) {
        Intent intent = new Intent(activity, OrderCompleted2Activity.class);
        intent.putExtra("orderPay", orderPay);
        activity.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_completed2;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        orderPay = getIntent().getParcelableExtra("orderPay");
        loadingPopup = new com.lxj.xpopup.XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asLoading("正在加载中");

        // fromLoc 1 hides both use and look-order and skips the usage query; any other value
        // leaves tvUse's visibility to the query result.
        if(orderPay.getFromLoc() == 1){
            tvUse.setVisibility(View.GONE);
            tvLookOrder.setVisibility(View.GONE);
            tvBackHome.setVisibility(View.VISIBLE);
            llBtn.setVisibility(View.VISIBLE);
        } else {
            tvLookOrder.setVisibility(View.VISIBLE);
            llBtn.setVisibility(View.VISIBLE);

            checkUseStatus();
        }
    }

    @Override
    public void onBackPressed() {
        // MainActivity is passed to AppManager.killAll as the class to keep, so going back leaves
        // the main screen and closes the others, then finishes this one.
        AppManager.getAppManager().killAll(new Class[]{MainActivity.class});

        finish();
    }

    @OnClick({R.id.iv_bar_back, R.id.tv_back_home, R.id.tv_look_order, R.id.tv_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The toolbar arrow falls through to the back-home case, so both behave exactly like
            // the system back button.
            case R.id.iv_bar_back:
            case R.id.tv_back_home:
                onBackPressed();

                break;
            case R.id.tv_look_order:
                // The popup is shown before the request and closed by doFinally in
                // openOrderDetails.
                if (orderPay != null) {
                    loadingPopup.show();
                    openOrderDetails();
                }

                break;
            case R.id.tv_use:
                // Re-runs the usage query with clickedUse set; the popup is closed by that query's
                // doFinally.
                loadingPopup.show();
                if (orderPay != null) {
                    clickedUse = true;
                    checkUseStatus();
                }

                break;
        }
    }

    /**
     * 点击查看订单
     */
    private void openOrderDetails() {
        // Only isSuccess of the response is used; the details screen is opened with the order id
        // alone, not with the fetched details. doFinally closes the popup on success, error or
        // disposal.
        appComponent.repositoryManager().obtainRetrofitService(OrderApi.class)
                .getOrderDetails(orderPay.getOrderId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingAfterDetails())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderDetails>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<OrderDetails> response) {
                        handleDetailsResponse(response);
                    }

                    public void handleDetailsResponse(BaseResponse<OrderDetails> response) {
                        if (response.isSuccess()) {
                            OrderDetailsActivity.show(OrderCompleted2Activity.this, orderPay.getOrderId());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the error to the app's rxErrorHandler first; the
                        // message is then also shown as a toast.
                        super.onError(t);

                        ToastUtils.showToast(getApplicationContext(), t.getMessage());
                    }
                });
    }

    /**
     * 查看订单后关闭加载窗
     */
    private void hideLoadingAfterDetails() throws Exception {
        // Declared to throw Exception so it can run inside the doFinally action.
        loadingPopup.dismiss();
    }

    /**
     * 判断是否显示使用按钮
     */
    private void checkUseStatus() {
        // Same request pattern as openOrderDetails; whether the result only reveals the button or
        // also navigates depends on clickedUse.
        appComponent.repositoryManager().obtainRetrofitService(OrderApi.class)
                .queryUserProductOfOrder(orderPay.getOrderId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingAfterCheck())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<NoResult>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<NoResult> response) {
                        handleUseResponse(response);
                    }

                    public void handleUseResponse(BaseResponse<NoResult> response) {
                        if (response.isSuccess()) {
                            // A name of "1" marks the order as usable; any other name leaves the
                            // use button as it is.
                            if (response.getData().getName().equals("1")) {
                                tvUse.setVisibility(View.VISIBLE);
                                if (clickedUse) {
                                    // Only a value accepted by AppUtils.isValidString is passed to
                                    // SaleDetailsActivity; otherwise the user gets a retry toast.
                                    if (AppUtils.isValidString(response.getData().getValue())) {
                                        // 打开详情页
                                        SaleDetailsActivity.show(OrderCompleted2Activity.this, response.getData().getValue());
                                    } else {
                                        ToastUtils.showToast("操作失败，请重试");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        ToastUtils.showToast(getApplicationContext(), t.getMessage());
                    }
                });
    }

    /**
     * 执行判断使用后关闭加载窗
     */
    private void hideLoadingAfterCheck() throws Exception {
        // Same dismissal as hideLoadingAfterDetails, for the usage query.
        loadingPopup.dismiss();
    }
}
