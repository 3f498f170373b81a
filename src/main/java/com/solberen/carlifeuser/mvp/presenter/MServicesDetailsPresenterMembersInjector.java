/*
 * Each static method assigns one dependency to one field of an MServicesDetailsPresenter, so those
 * fields must be accessible from this package. MServicesDetailsPresenterFactory calls all four
 * immediately after construction.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MServicesDetailsPresenterMembersInjector {
  /**
   * Stores the handler exactly as passed, with no check, so a null argument leaves the field null.
   */
  public static void injectErrorHandler(MServicesDetailsPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MServicesDetailsPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MServicesDetailsPresenter instance,
      com.jess.arms.http.imageloader.ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MServicesDetailsPresenter instance,
      com.jess.arms.integration.AppManager appManager) {
    instance.appManager = appManager;
  }
}
