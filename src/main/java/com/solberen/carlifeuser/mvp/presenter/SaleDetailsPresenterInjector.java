/*
 * Plain static setters that write SaleDetailsPresenter's four dependency fields directly. They
 * perform no check and keep no state, so the last value passed wins.
 * SaleDetailsPresenterFactory.get() calls all four after building the presenter.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SaleDetailsPresenterInjector {
  public static void injectErrorHandler(SaleDetailsPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(SaleDetailsPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(SaleDetailsPresenter instance,
      com.jess.arms.http.imageloader.ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(SaleDetailsPresenter instance, com.jess.arms.integration.AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
