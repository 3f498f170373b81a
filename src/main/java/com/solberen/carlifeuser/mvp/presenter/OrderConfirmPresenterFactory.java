/*
 * Produces OrderConfirmPresenter instances wired to the OrderPayContract model and view. get()
 * resolves the model and view providers into the constructor. It then has
 * OrderConfirmPresenterInjector assign mErrorHandler, mApplication, mImageLoader and mAppManager
 * directly on the new instance, in that order. Every get() call asks each provider again and
 * constructs afresh, so two calls give two distinct presenters.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.OrderPayContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderConfirmPresenterFactory implements Factory {
  private final Provider<OrderPayContract.Model> modelProvider;

  private final Provider<OrderPayContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public OrderConfirmPresenterFactory(
      Provider<OrderPayContract.Model> modelProvider,
      Provider<OrderPayContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public OrderConfirmPresenter get() {
    // The four injected fields are still unassigned while the constructor runs. The next four
    // lines fill them before the instance is returned, so any code that reads them has to run
    // after construction.
    OrderConfirmPresenter instance = new OrderConfirmPresenter(modelProvider.get(), viewProvider.get());
    OrderConfirmPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    OrderConfirmPresenterInjector.injectApplication(instance, applicationProvider.get());
    OrderConfirmPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderConfirmPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Returns a new factory holding the same six providers, exactly as the constructor would.
   */
  public static OrderConfirmPresenterFactory create(
      Provider<OrderPayContract.Model> modelProvider,
      Provider<OrderPayContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new OrderConfirmPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
