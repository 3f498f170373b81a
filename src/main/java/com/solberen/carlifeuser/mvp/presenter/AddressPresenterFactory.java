/*
 * Builds an AddressPresenter on request for dependency injection. get() pulls a model and a view
 * from their providers and passes them to the presenter's constructor. It then hands the error
 * handler, application, image loader and app manager to AddressPresenterInjector, one after
 * another, before returning the presenter. The six providers are fixed when the factory is made
 * and are asked again on every get() call, so each call yields a separate presenter.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.AddressCarContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddressPresenterFactory implements Factory {
  private final Provider<AddressCarContract.Model> modelProvider;

  private final Provider<AddressCarContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public AddressPresenterFactory(
      Provider<AddressCarContract.Model> modelProvider,
      Provider<AddressCarContract.View2> viewProvider,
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

  public AddressPresenter get() {
    // Only the model and the view go through the constructor. The other four dependencies arrive
    // afterward, so the presenter's constructor cannot see them, and they are in place only once
    // get() returns.
    AddressPresenter instance = new AddressPresenter(modelProvider.get(), viewProvider.get());
    AddressPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AddressPresenterInjector.injectApplication(instance, applicationProvider.get());
    AddressPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AddressPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor. It builds a new factory on every call and caches
   * nothing.
   */
  public static AddressPresenterFactory create(
      Provider<AddressCarContract.Model> modelProvider,
      Provider<AddressCarContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new AddressPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
