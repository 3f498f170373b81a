/*
 * Handles order actions for an OrderListContract view: checking one order's status, loading a page
 * of orders and sending a request for a single order number. Each call runs on the io scheduler,
 * delivers on the main thread and is bound to the view's lifecycle. Successful responses drive
 * view callbacks, and doFinally ends the loading state.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.OrderListContract;
import com.solberen.carlifeuser.mvp.model.entity.BaseList;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.OrderDetails;
import com.solberen.carlifeuser.mvp.model.entity.SopMallList;
import com.google.gson.JsonObject;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OrderCompletedPresenter extends BasePresenter<OrderListContract.Model, OrderListContract.View2> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    com.jess.arms.integration.AppManager appManager;

    public OrderCompletedPresenter(OrderListContract.Model model, OrderListContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Loads the order's details. When the request succeeds, it calls entryOrderDetails only if the
     * status is "1"; any other status shows a toast asking the user to retry. An unsuccessful
     * response shows nothing.
     */
    public void verifyOrderStatus(String orderNo) {
        mModel.loadOrderDetails(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(this::finishVerify)
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        BaseResponse<OrderDetails> response = (BaseResponse<OrderDetails>) o;
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse<OrderDetails> response) {
                        if (response.isSuccess()) {
                            // equals is called on the status itself, so a null status throws here
                            // instead of reaching the toast.
                            if (response.getData().getOrderStatus().equals("1")) {
                                mRootView.entryOrderDetails();
                            }else {
                                mRootView.toastMsg("操作失败，请重试");
                            }
                        }
                    }

                });
    }

    /**
     * Runs after the status stream completes, fails or is disposed.
     */
    private void finishVerify() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * The list request uses only pageNo and pageSize. doFinally calls setOnfin whether the page
     * loads, fails or is disposed, so the view hears about every outcome.
     */
    public void loadSopMallList(int pageNo, int pageSize) {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("pageNo", 1);
        requestParams.addProperty("productName", "测试");
        mModel.loadOrderList(pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.setOnfin();
                    }
                })
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        BaseResponse<BaseList<SopMallList>> response = (BaseResponse<BaseList<SopMallList>>) o;
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse<BaseList<SopMallList>> response) {
                        // A failed or empty page leaves the view's current list as it is.
                        if (response.isSuccess() && response.getData() != null) {
                            mRootView.setDataValue(response.getData().getList());
                        }
                    }
                });
    }

    /**
     * Sends the order number to the model's deleteOrder request. A successful response with data
     * is passed to setQueryOrderUserProduct, and loading is hidden in every case.
     */
    public void loadUserProduct(String orderNo) {
        mModel.deleteOrder(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(this::finishUserProductLoading)
                .subscribe(new ErrorHandleSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        BaseResponse<NoResult> response = (BaseResponse<NoResult>) o;
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse<NoResult> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            mRootView.setQueryOrderUserProduct(response.getData());
                        }
                    }

                });
    }

    private void finishUserProductLoading() throws Exception {
        mRootView.hideLoading();
    }
}
