/*
 * Sets a CommodityListPresenter's error handler, application, image loader and app manager by
 * assigning its fields directly. CommodityListPresenterFactory uses these after construction.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommodityListPresenterInjector {

    /**
     * No null check, so a null handler is stored as is. A later call replaces an earlier value.
     */
    public static void injectErrorHandler(CommodityListPresenter commodityListPresenter, RxErrorHandler errorHandler) {
        commodityListPresenter.errorHandler = errorHandler;
    }

    public static void injectApplication(CommodityListPresenter commodityListPresenter, Application application) {
        commodityListPresenter.application = application;
    }

    public static void injectImageLoader(CommodityListPresenter commodityListPresenter, ImageLoader imageLoader) {
        commodityListPresenter.imageLoader = imageLoader;
    }

    public static void injectAppManager(CommodityListPresenter commodityListPresenter, AppManager appManager) {
        commodityListPresenter.appManager = appManager;
    }
}
