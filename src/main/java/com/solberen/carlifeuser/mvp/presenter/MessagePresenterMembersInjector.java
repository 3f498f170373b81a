/*
 * Each static method assigns one dependency directly to one MessagePresenter field, so those
 * fields must be visible within this package. MessagePresenterFactory calls all four immediately
 * after constructing the presenter.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessagePresenterMembersInjector {
  /**
   * Assigns the value unchanged and without checking it, so passing null leaves the field null.
   */
  public static void injectErrorHandler(MessagePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MessagePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MessagePresenter instance,
      com.jess.arms.http.imageloader.ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MessagePresenter instance, com.jess.arms.integration.AppManager appManager) {
    instance.appManager = appManager;
  }
}
