/*
 * Loads, deletes and confirms receipt of a single order for an order details screen, passing each
 * result to the view. All three requests share one pattern: the model call runs on the io
 * scheduler, is observed on the main thread, is bound to the view's lifecycle and hides the
 * loading indicator in doFinally. Each feeds an ErrorHandleSubscriber that routes stream errors to
 * RxErrorHandler. Only responses whose isSuccess is true change the view; unsuccessful ones are
 * ignored without a message.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.OrderDetailsContract;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.OrderDetails;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.Model, OrderDetailsContract.View2> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader mImageLoader;
    @Inject
    com.jess.arms.integration.AppManager mAppManager;

    @Inject
    public OrderDetailsPresenter(OrderDetailsContract.Model model, OrderDetailsContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then drops the injected helpers; any later use of them would
     * find null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Fetches the details for orderId and, on success, gives the response data to setDetailsValue.
     */
    public void getOrderDetails(String orderId) {
        ((OrderDetailsContract.Model) this.mModel).loadOrderDetails(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(this.mRootView)).doFinally(() -> hideLoadingAfterLoad()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<OrderDetails>>(this.mErrorHandler) {
            @Override
            public void onNext(BaseResponse<OrderDetails> response) {
                handleDetails(response);
            }

            public void handleDetails(BaseResponse<OrderDetails> response) {
                if (response.isSuccess()) {
                    ((OrderDetailsContract.View2) OrderDetailsPresenter.this.mRootView).setDetailsValue(response.getData());
                }
            }
        });
    }

    /**
     * Runs from doFinally, so the loading indicator is hidden whether the details request
     * succeeds, fails or is disposed with the view.
     */
    private void hideLoadingAfterLoad() throws Exception {
        this.mRootView.hideLoading();
    }

    /**
     * Deletes the order with this id. On success the view's cancelOrder receives the server
     * message rather than data, since the response type carries NoResult.
     */
    public void deleteOrder(String id) {
        ((OrderDetailsContract.Model) this.mModel).deleteOrder(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(this.mRootView)).doFinally(() -> hideLoadingAfterDelete()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<NoResult>>(this.mErrorHandler) {
            @Override
            public void onNext(BaseResponse<NoResult> response) {
                handleDelete(response);
            }

            public void handleDelete(BaseResponse<NoResult> response) {
                if (response.isSuccess()) {
                    ((OrderDetailsContract.View2) OrderDetailsPresenter.this.mRootView).cancelOrder(response.getMsg());
                }
            }
        });
    }

    /**
     * Hides loading once the delete stream finishes, whatever the outcome.
     */
    private void hideLoadingAfterDelete() throws Exception {
        this.mRootView.hideLoading();
    }

    /**
     * Confirms receipt of the order with this id. Success reports to the same cancelOrder view
     * method as deleteOrder, again passing the response message, so the view handles both outcomes
     * through one callback.
     */
    public void orderReceipt(String id) {
        ((OrderDetailsContract.Model) this.mModel).confirmReceipt(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(this.mRootView)).doFinally(() -> hideLoadingAfterConfirm()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<NoResult>>(this.mErrorHandler) {
            @Override
            public void onNext(BaseResponse<NoResult> response) {
                handleConfirm(response);
            }

            public void handleConfirm(BaseResponse<NoResult> response) {
                if (response.isSuccess()) {
                    ((OrderDetailsContract.View2) OrderDetailsPresenter.this.mRootView).cancelOrder(response.getMsg());
                }
            }
        });
    }

    /**
     * Hides loading once the receipt stream finishes, whatever the outcome.
     */
    private void hideLoadingAfterConfirm() throws Exception {
        this.mRootView.hideLoading();
    }
}
