/*
 * Sends a phone number and a verification code to log in, retrying calls that fail, and on success
 * passes the returned token to the view.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.PhoneLoginContract;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 登录页面
 */
public class LoginPresenter extends BasePresenter<PhoneLoginContract.Model, PhoneLoginContract.View2> {
    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    Application application;

    public LoginPresenter(PhoneLoginContract.Model model, PhoneLoginContract.View2 rootView) {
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
     * 手机验证码登录
     * @param phone
     * @param code
     */
    public void login(String phone, String code) {
        // Runs on the io scheduler and delivers on the main thread. It retries up to 3 times, 2
        // seconds apart, before the error goes to errorHandler, and it is bound to the view
        // lifecycle, so it stops when the view goes away.
        mModel.phoneLogin(phone, code)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<NoResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<NoResult> noResultBaseResponse) {
                        handleResponse(noResultBaseResponse);
                    }

                    public void handleResponse(BaseResponse<NoResult> response) {
                        // A non-success response shows nothing here; only a successful one reaches
                        // phoneLoginSuccess, with the token taken from its data.
                        if (response.isSuccess()) {
                            mRootView.phoneLoginSuccess(response.getData().getToken());
                        }
                    }
                });
    }
}
