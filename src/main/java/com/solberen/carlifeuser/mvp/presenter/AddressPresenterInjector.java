/*
 * Places four framework objects into an AddressPresenter that already exists. Each static method
 * assigns one field directly, so it can run only after the presenter has been built.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddressPresenterInjector {

    /**
     * Stores the handler exactly as given and does not check for null. Passing a null presenter
     * throws NullPointerException.
     */
    public static void injectErrorHandler(AddressPresenter addressPresenter, RxErrorHandler errorHandler) {
        addressPresenter.errorHandler = errorHandler;
    }

    public static void injectApplication(AddressPresenter addressPresenter, Application application) {
        addressPresenter.application = application;
    }

    public static void injectImageLoader(AddressPresenter addressPresenter, ImageLoader imageLoader) {
        addressPresenter.imageLoader = imageLoader;
    }

    public static void injectAppManager(AddressPresenter addressPresenter, AppManager appManager) {
        addressPresenter.appManager = appManager;
    }
}
