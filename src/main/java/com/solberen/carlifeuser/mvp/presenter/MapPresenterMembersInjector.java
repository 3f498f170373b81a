/*
 * Each static method assigns one dependency to one MapPresenter field, so those fields must be
 * reachable from this package. MapPresenterFactory invokes all four directly after building the
 * presenter.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MapPresenterMembersInjector {
  /**
   * Copies the argument into the field with no null check, so null leaves the field null.
   */
  public static void injectErrorHandler(MapPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MapPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MapPresenter instance,
      com.jess.arms.http.imageloader.ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MapPresenter instance, com.jess.arms.integration.AppManager appManager) {
    instance.appManager = appManager;
  }
}
