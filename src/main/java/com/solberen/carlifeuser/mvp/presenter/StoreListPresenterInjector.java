/*
 * Sets four fields of an already built StoreListPresenter by direct assignment.
 * StoreListPresenterFactory calls these right after construction.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StoreListPresenterInjector {

    /**
     * No null check is made. A later call overwrites whatever was stored earlier.
     */
    public static void injectErrorHandler(StoreListPresenter storeListPresenter, RxErrorHandler errorHandler) {
        storeListPresenter.errorHandler = errorHandler;
    }

    public static void injectApplication(StoreListPresenter storeListPresenter, Application application) {
        storeListPresenter.application = application;
    }

    public static void injectImageLoader(StoreListPresenter storeListPresenter, ImageLoader imageLoader) {
        storeListPresenter.imageLoader = imageLoader;
    }

    public static void injectAppManager(StoreListPresenter storeListPresenter, AppManager appManager) {
        storeListPresenter.appManager = appManager;
    }
}
