/*
 * Drives an order confirmation screen. It sends order creation and shipping-price requests through
 * the model, hands their results to the view, and keeps a local item count that the view shows.
 * Each request runs on the io scheduler, is delivered on the Android main thread and is tied to
 * the view's lifecycle. Each one hides the loading indicator in doFinally, so the indicator is
 * cleared on success, error or disposal alike. Errors from the stream go to the injected
 * RxErrorHandler through ErrorHandleSubscriber.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.contract.OrderPayContract;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.OrderPay;
import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class OrderConfirmPresenter extends BasePresenter<OrderPayContract.Model, OrderPayContract.View2> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader mImageLoader;
    @Inject
    com.jess.arms.integration.AppManager mAppManager;
    /**
     * Item count shown by the view. As an int field it starts at 0, so the first addNumber shows
     * 1, and cutNumber never lets it stay below 1.
     */
    private int quantity;

    @Inject
    public OrderConfirmPresenter(OrderPayContract.Model model, OrderPayContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Submits the given JSON body to create an order. Only a response whose isSuccess is true
     * reaches the view, as createOrderSuccess with its data; an unsuccessful response is dropped
     * with no message.
     */
    public void createOrder(JsonObject requestParams) {
        ((OrderPayContract.Model) this.mModel).createOrder(requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(this.mRootView)).doFinally(() -> hideLoadingAfterCreate()).subscribe(new ErrorHandleSubscriber<BaseResponse<OrderPay>>(this.mErrorHandler) {
            @Override
            public void onNext(BaseResponse<OrderPay> response) {
                handleCreateOrder(response);
            }

            public void handleCreateOrder(BaseResponse<OrderPay> response) {
                if (response.isSuccess()) {
                    ((OrderPayContract.View2) OrderConfirmPresenter.this.mRootView).createOrderSuccess(response.getData());
                }
            }
        });
    }

    /**
     * Called from doFinally, so it runs once the create stream ends by success, error or disposal.
     * Its throws clause matches the Rx Action it is called from.
     */
    private void hideLoadingAfterCreate() throws Exception {
        this.mRootView.hideLoading();
    }

    /**
     * Requests the shipping cost for the given cart ids, product ids and JSON parameter string. On
     * success the view gets the data's shipPrice; otherwise the response message is shown as a
     * toast.
     */
    public void getShip(String shoppingCartIds, String productIds, String paramsJson) {
        ((OrderPayContract.Model) this.mModel).submitOrder(shoppingCartIds, productIds, paramsJson).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(this.mRootView)).doFinally(() -> hideLoadingAfterSubmit()).subscribe(new ErrorHandleSubscriber<BaseResponse<OrderPay>>(this.mErrorHandler) {
            @Override
            public void onNext(BaseResponse<OrderPay> response) {
                handleSubmitOrder(response);
            }

            public void handleSubmitOrder(BaseResponse<OrderPay> response) {
                if (response.isSuccess()) {
                    ((OrderPayContract.View2) OrderConfirmPresenter.this.mRootView).setShip(response.getData().getShipPrice());
                } else {
                    ToastUtils.showToast(OrderConfirmPresenter.this.mApplication, response.getMsg());
                }
            }
        });
    }

    /**
     * Runs from doFinally, so the loading indicator is hidden after the shipping request ends in
     * any way.
     */
    private void hideLoadingAfterSubmit() throws Exception {
        this.mRootView.hideLoading();
    }

    /**
     * Raises the count by one and pushes it to the view as a string, with no upper limit.
     */
    public void addNumber() {
        this.quantity++;
        this.mRootView.setNumberValue(this.quantity + "");
    }

    /**
     * Lowers the count and clamps it at 1, with a toast when it would drop below. From 1 it goes
     * to 0, fails the i < 1 check, is reset to 1, and the view is shown 1 again. From 3 the view
     * simply gets 2.
     */
    public void cutNumber() {
        this.quantity--;
        int i = this.quantity;
        if (i < 1) {
            ToastUtils.showToast("亲不能在减了");
            this.quantity = 1;
            i = this.quantity;
        }
        this.mRootView.setNumberValue(i + "");
    }
}
