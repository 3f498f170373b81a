/*
 * Each static method assigns one dependency to one field of an OrderCompletedPresenter, so those
 * fields must be accessible within this package. OrderCompletedPresenterFactory invokes all four
 * directly after construction.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderCompletedPresenterMembersInjector {
  /**
   * Copies the argument into the field without a null check, so a null argument leaves the field
   * null.
   */
  public static void injectErrorHandler(OrderCompletedPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(OrderCompletedPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(OrderCompletedPresenter instance,
      com.jess.arms.http.imageloader.ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(OrderCompletedPresenter instance,
      com.jess.arms.integration.AppManager appManager) {
    instance.appManager = appManager;
  }
}
