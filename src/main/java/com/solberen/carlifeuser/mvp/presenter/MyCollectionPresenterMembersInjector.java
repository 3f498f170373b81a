/*
 * Each static method writes one dependency into one MyCollectionPresenter field, so those fields
 * must be reachable from this package. MyCollectionPresenterFactory calls all four right after
 * constructing the presenter.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyCollectionPresenterMembersInjector {
  /**
   * Stores the handler exactly as passed, with no null check, so null leaves the field null.
   */
  public static void injectErrorHandler(MyCollectionPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MyCollectionPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MyCollectionPresenter instance,
      com.jess.arms.http.imageloader.ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MyCollectionPresenter instance,
      com.jess.arms.integration.AppManager appManager) {
    instance.appManager = appManager;
  }
}
