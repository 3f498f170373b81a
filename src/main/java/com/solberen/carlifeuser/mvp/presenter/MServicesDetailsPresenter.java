/*
 * Backs a service detail screen with two requests: one loads the service details, the other
 * changes its collected state. Both send the JsonObject they are given unchanged, deliver on the
 * main thread, are bound to the view lifecycle and hide the loading indicator when they end.
 * Detail loading reports every kind of failure to the view, while collecting reports only success.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.ServicesContract;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.ServicesEntity;
import com.google.gson.JsonObject;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MServicesDetailsPresenter extends BasePresenter<ServicesContract.Model, ServicesContract.View2> {
    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    Application application;

    public MServicesDetailsPresenter(ServicesContract.Model model, ServicesContract.View2 rootView) {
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
     * 加载服务详情
     * @param hashMap
     */
    public void loadServiceDetails(JsonObject hashMap) {
        // Besides hideLoading, each outcome ends in one view call. A successful response with data
        // calls setDataValue. A successful response with null data, a non-success response, or a
        // thrown error calls onError; a thrown error also goes to errorHandler first.
        mModel.queryServices(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(this::hideLoadingAfterDetails)
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ServicesEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ServicesEntity> servicesEntityBaseResponse) {
                        handleResponse(servicesEntityBaseResponse);
                    }

                    public void handleResponse(BaseResponse<ServicesEntity> response) {
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                mRootView.setDataValue(response.getData());
                            } else {
                                mRootView.onError();
                            }
                        } else {
                            mRootView.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handler reports the error first, then the view shows its error
                        // state.
                        super.onError(t);
                        mRootView.onError();
                    }
                });
    }

    /**
     * Run through doFinally, so the indicator is hidden after success, an error or disposal.
     */
    private void hideLoadingAfterDetails() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * 收藏该服务
     * @param hashMap
     */
    public void changeCollect(JsonObject hashMap){
        mModel.collectService(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(this::hideLoadingAfterCollect)
                .subscribe(new ErrorHandleSubscriber<BaseResponse<NoResult>>(errorHandler){
                    @Override
                    public void onNext(BaseResponse<NoResult> noResultBaseResponse) {
                        handleResponse(noResultBaseResponse);
                    }

                    public void handleResponse(BaseResponse<NoResult> response) {
                        // The collectId from the response data goes to the view; a non-success
                        // response changes nothing, and errors go only to errorHandler.
                        if(response.isSuccess()){
                            mRootView.showCollect(response.getData().getCollectId());
                        }
                    }
                });
    }

    /**
     * Run through doFinally, so the indicator is hidden after success, an error or disposal.
     */
    private void hideLoadingAfterCollect() throws Exception {
        mRootView.hideLoading();
    }
}
