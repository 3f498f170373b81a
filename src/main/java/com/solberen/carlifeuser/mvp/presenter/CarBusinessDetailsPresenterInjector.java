/*
 * Gives a constructed CarBusinessDetailsPresenter its remaining four dependencies through direct
 * field writes. CarBusinessDetailsPresenterFactory calls all four right after construction. Each
 * call overwrites the field without any check.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CarBusinessDetailsPresenterInjector {

    /**
     * The direct access means these presenter fields must stay visible within the package. Making
     * them private breaks this class.
     */
    public static void injectErrorHandler(CarBusinessDetailsPresenter carBusinessDetailsPresenter, RxErrorHandler errorHandler) {
        carBusinessDetailsPresenter.errorHandler = errorHandler;
    }

    public static void injectApplication(CarBusinessDetailsPresenter carBusinessDetailsPresenter, Application application) {
        carBusinessDetailsPresenter.application = application;
    }

    public static void injectImageLoader(CarBusinessDetailsPresenter carBusinessDetailsPresenter, ImageLoader imageLoader) {
        carBusinessDetailsPresenter.imageLoader = imageLoader;
    }

    public static void injectAppManager(CarBusinessDetailsPresenter carBusinessDetailsPresenter, AppManager appManager) {
        carBusinessDetailsPresenter.appManager = appManager;
    }
}
