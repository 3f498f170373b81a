/*
 * Fills four fields of an already built EditUserPresenter by plain assignment.
 * EditUserPresenterFactory relies on this right after construction.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EditUserPresenterInjector {

    /**
     * Stores whatever is passed, including null. A null presenter raises NullPointerException.
     */
    public static void injectErrorHandler(EditUserPresenter editUserPresenter, RxErrorHandler errorHandler) {
        editUserPresenter.errorHandler = errorHandler;
    }

    public static void injectApplication(EditUserPresenter editUserPresenter, Application application) {
        editUserPresenter.application = application;
    }

    public static void injectImageLoader(EditUserPresenter editUserPresenter, ImageLoader imageLoader) {
        editUserPresenter.imageLoader = imageLoader;
    }

    public static void injectAppManager(EditUserPresenter editUserPresenter, AppManager appManager) {
        editUserPresenter.appManager = appManager;
    }
}
