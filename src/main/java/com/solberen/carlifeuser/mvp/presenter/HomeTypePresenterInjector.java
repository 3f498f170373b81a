/*
 * Assigns four dependencies straight into the fields of an existing HomeTypePresenter.
 * HomeTypePresenterFactory calls these in turn after construction.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeTypePresenterInjector {

    /**
     * No validation is done; null is stored as given. Repeated calls overwrite the field.
     */
    public static void injectErrorHandler(HomeTypePresenter homeTypePresenter, RxErrorHandler errorHandler) {
        homeTypePresenter.errorHandler = errorHandler;
    }

    public static void injectApplication(HomeTypePresenter homeTypePresenter, Application application) {
        homeTypePresenter.application = application;
    }

    public static void injectImageLoader(HomeTypePresenter homeTypePresenter, ImageLoader imageLoader) {
        homeTypePresenter.imageLoader = imageLoader;
    }

    public static void injectAppManager(HomeTypePresenter homeTypePresenter, AppManager appManager) {
        homeTypePresenter.appManager = appManager;
    }
}
