/*
 * Loads one merchant's details and one store's products, and sends a collect request. Each runs on
 * the io scheduler, delivers on the main thread, is bound to the view's lifecycle and ends with
 * hideLoading through doFinally. Only successful responses push data to the view; errors go
 * through the subscriber's errorHandler.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.MerchantContract;
import com.solberen.carlifeuser.mvp.model.entity.BaseList;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.Merchant;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.StoreProduct;
import com.google.gson.JsonObject;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MerchantDetailsPresenter extends BasePresenter<MerchantContract.Model, MerchantContract.View2> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    com.jess.arms.integration.AppManager appManager;

    public MerchantDetailsPresenter(MerchantContract.Model model, MerchantContract.View2 rootView) {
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
     * Requests page 1 with 20 entries. A successful response with data goes to setDataValue;
     * otherwise showLoading is called. Because doFinally runs once the stream completes,
     * hideLoading follows right after it.
     */
    public void loadMerchant(String merchantId) {
        mModel.loadMerchant(merchantId,1,20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(this::finishMerchantLoading)
                .subscribe(new ErrorHandleSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        BaseResponse<Merchant> response = (BaseResponse<Merchant>) o;
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse<Merchant> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            mRootView.setDataValue(response.getData());
                        } else {
                            mRootView.showLoading();
                        }
                    }

                    // Only delegates, so errors take the same errorHandler path as in the other
                    // requests.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Runs after the merchant stream completes, fails or is disposed.
     */
    private void finishMerchantLoading() throws Exception {
        mRootView.hideLoading();
    }
    /**
     * Asks for page 1 with 500 entries in a single request, so only the first 500 products of a
     * store reach the view. A successful response with null data throws at getList.
     */
    public void loadStoreProducts(String merchantId, String storeId) {
        mModel.loadMerchantStoreProducts(merchantId,storeId,1,500)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(this::finishProductLoading)
                .subscribe(new ErrorHandleSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        BaseResponse<BaseList<StoreProduct>> response = (BaseResponse<BaseList<StoreProduct>>) o;
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse<BaseList<StoreProduct>> response) {
                        if (response.isSuccess()) {
                            mRootView.setStoreProductList(response.getData().getList());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
    private void finishProductLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * params go to the model unchanged. On success, the view receives the collect id from the
     * response data, which must be non-null.
     */
    public void collectMerchant(JsonObject params) {
        mModel.collectMerchant(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(this::finishCollect)
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse<NoResult> response = (BaseResponse<NoResult>) o;
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse<NoResult> response) {
                        if (response.isSuccess()) {
                            mRootView.showCollect(response.getData().getCollectId());
                        }
                    }
                });
    }
    private void finishCollect() throws Exception {
        mRootView.hideLoading();
    }
}
