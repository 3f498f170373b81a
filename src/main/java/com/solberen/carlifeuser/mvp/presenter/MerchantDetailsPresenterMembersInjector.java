/*
 * Each static method writes one dependency into one field of a MerchantDetailsPresenter, so those
 * fields must be accessible within this package. MerchantDetailsPresenterFactory calls all four
 * straight after construction.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MerchantDetailsPresenterMembersInjector {
  /**
   * Stores the handler as given, without a null check, so a null argument leaves the field null.
   */
  public static void injectErrorHandler(MerchantDetailsPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MerchantDetailsPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MerchantDetailsPresenter instance,
      com.jess.arms.http.imageloader.ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MerchantDetailsPresenter instance,
      com.jess.arms.integration.AppManager appManager) {
    instance.appManager = appManager;
  }
}
