/*
 * Supplies PayPresenter instances backed by a PaymentContract model and view. get() constructs the
 * presenter from the model and view providers, then uses PayPresenterInjector to assign its error
 * handler, application, image loader and app manager fields, in that order. The providers are
 * stored once and read on every call, so repeated get() calls produce independent presenters.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.PaymentContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayPresenterFactory implements Factory {
  private final Provider<PaymentContract.Model> modelProvider;

  private final Provider<PaymentContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public PayPresenterFactory(
      Provider<PaymentContract.Model> modelProvider,
      Provider<PaymentContract.View2> viewProvider,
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

  public PayPresenter get() {
    // The presenter exists before its four remaining fields are injected, so its constructor must
    // not depend on the error handler, application, image loader or app manager.
    PayPresenter instance = new PayPresenter(modelProvider.get(), viewProvider.get());
    PayPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PayPresenterInjector.injectApplication(instance, applicationProvider.get());
    PayPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PayPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Convenience entry point that wraps the constructor and returns a new factory each time.
   */
  public static PayPresenterFactory create(
      Provider<PaymentContract.Model> modelProvider,
      Provider<PaymentContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new PayPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
