/*
 * Assigns PayPresenter's mErrorHandler, mApplication, mImageLoader and mAppManager from outside
 * the class, with no validation. A later call simply replaces the earlier value.
 * PayPresenterFactory.get() runs all four right after constructing the presenter.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayPresenterInjector {
  public static void injectErrorHandler(PayPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(PayPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(PayPresenter instance,
      com.jess.arms.http.imageloader.ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(PayPresenter instance, com.jess.arms.integration.AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
