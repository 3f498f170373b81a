/*
 * Builds SaleDetailsPresenter objects whose model and view come from StubContract providers. get()
 * hands the model and view to the constructor, then calls SaleDetailsPresenterInjector four times
 * to attach the error handler, application, image loader and app manager. The factory keeps only
 * the providers and no presenter, so every get() call constructs a fresh presenter and queries
 * each provider once more.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.StubContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SaleDetailsPresenterFactory implements Factory {
  private final Provider<StubContract.Model> modelProvider;

  private final Provider<StubContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public SaleDetailsPresenterFactory(
      Provider<StubContract.Model> modelProvider,
      Provider<StubContract.View2> viewProvider,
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

  public SaleDetailsPresenter get() {
    // The four injector calls below need an existing instance, so construction has to come first.
    // Those fields are filled only after the constructor returns.
    SaleDetailsPresenter instance = new SaleDetailsPresenter(modelProvider.get(), viewProvider.get());
    SaleDetailsPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SaleDetailsPresenterInjector.injectApplication(instance, applicationProvider.get());
    SaleDetailsPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SaleDetailsPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static way to obtain a factory; it returns a new one around the given providers every time.
   */
  public static SaleDetailsPresenterFactory create(
      Provider<StubContract.Model> modelProvider,
      Provider<StubContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new SaleDetailsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
