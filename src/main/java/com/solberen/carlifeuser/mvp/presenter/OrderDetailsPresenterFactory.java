/*
 * Creates OrderDetailsPresenter objects for the injection graph, fed by an OrderDetailsContract
 * model and view. get() passes freshly obtained model and view values to the constructor, then
 * fills in the error handler, application, image loader and app manager through
 * OrderDetailsPresenterInjector before returning. No instance is kept between calls, so each get()
 * builds and wires a new presenter from whatever the providers return at that moment.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.OrderDetailsContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDetailsPresenterFactory implements Factory {
  private final Provider<OrderDetailsContract.Model> modelProvider;

  private final Provider<OrderDetailsContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public OrderDetailsPresenterFactory(
      Provider<OrderDetailsContract.Model> modelProvider,
      Provider<OrderDetailsContract.View2> viewProvider,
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

  public OrderDetailsPresenter get() {
    // Construction comes first because the injector writes into an existing object. Until the four
    // calls below finish, mErrorHandler, mApplication, mImageLoader and mAppManager hold no
    // injected value.
    OrderDetailsPresenter instance = new OrderDetailsPresenter(modelProvider.get(), viewProvider.get());
    OrderDetailsPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    OrderDetailsPresenterInjector.injectApplication(instance, applicationProvider.get());
    OrderDetailsPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderDetailsPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static factory method equal to calling the constructor with the same six providers in the same
   * order.
   */
  public static OrderDetailsPresenterFactory create(
      Provider<OrderDetailsContract.Model> modelProvider,
      Provider<OrderDetailsContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new OrderDetailsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
