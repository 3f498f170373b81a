/*
 * Writes the four shared dependencies straight into an OrderDetailsPresenter's fields, one static
 * setter each. There is no check or return value, and a second call replaces the earlier value.
 * OrderDetailsPresenterFactory.get() invokes them in sequence after constructing the presenter.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDetailsPresenterInjector {
  public static void injectErrorHandler(OrderDetailsPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(OrderDetailsPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(OrderDetailsPresenter instance,
      com.jess.arms.http.imageloader.ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(OrderDetailsPresenter instance, com.jess.arms.integration.AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
