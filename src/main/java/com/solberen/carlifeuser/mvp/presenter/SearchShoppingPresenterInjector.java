/*
 * Writes four dependencies directly into a constructed SearchShoppingPresenter. The targets are
 * its m-prefixed fields, unlike most presenters in this package, and
 * SearchShoppingPresenterFactory calls these after construction.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchShoppingPresenterInjector {

    /**
     * Assigns to mErrorHandler, not errorHandler. Renaming that field requires changing this line,
     * and null is stored without a check.
     */
    public static void injectErrorHandler(SearchShoppingPresenter searchShoppingPresenter, RxErrorHandler errorHandler) {
        searchShoppingPresenter.mErrorHandler = errorHandler;
    }

    public static void injectApplication(SearchShoppingPresenter searchShoppingPresenter, Application application) {
        searchShoppingPresenter.mApplication = application;
    }

    public static void injectImageLoader(SearchShoppingPresenter searchShoppingPresenter, ImageLoader imageLoader) {
        searchShoppingPresenter.mImageLoader = imageLoader;
    }

    public static void injectAppManager(SearchShoppingPresenter searchShoppingPresenter, AppManager appManager) {
        searchShoppingPresenter.mAppManager = appManager;
    }
}
