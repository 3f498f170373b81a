/*
 * Injects four dependencies into an existing SplashPresenter through its m-prefixed fields.
 * SplashPresenterFactory calls these after construction.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenterInjector {

    /**
     * Targets mErrorHandler. Renaming the field breaks this line, and a null handler is stored
     * unchecked.
     */
    public static void injectErrorHandler(SplashPresenter splashPresenter, RxErrorHandler errorHandler) {
        splashPresenter.mErrorHandler = errorHandler;
    }

    public static void injectApplication(SplashPresenter splashPresenter, Application application) {
        splashPresenter.mApplication = application;
    }

    public static void injectImageLoader(SplashPresenter splashPresenter, ImageLoader imageLoader) {
        splashPresenter.mImageLoader = imageLoader;
    }

    public static void injectAppManager(SplashPresenter splashPresenter, AppManager appManager) {
        splashPresenter.mAppManager = appManager;
    }
}
