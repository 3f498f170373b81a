package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.StubContract;

import a.a.b_2;
import javax.a.a_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new SaleDetailsPresenter on every get(). Nothing is cached, and each provider is read
 * once per call, only inside get().
 */
public final class SaleDetailsPresenterFactory implements b_2 {
  private final a_2<StubContract.Model> modelProvider;

  private final a_2<StubContract.View2> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<com.jess.arms.http.imageloader.c> imageLoaderProvider;

  private final a_2<com.jess.arms.b.d> appManagerProvider;

  /**
   * Stores the six providers as given; none of them is called here.
   */
  public SaleDetailsPresenterFactory(
      a_2<StubContract.Model> modelProvider,
      a_2<StubContract.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<com.jess.arms.http.imageloader.c> imageLoaderProvider,
      a_2<com.jess.arms.b.d> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  /**
   * The constructor receives only the model and the view. The remaining four fields are set
   * afterwards through SaleDetailsPresenterInjector, so they are still unset while the constructor
   * runs.
   */
  public SaleDetailsPresenter get() {
    SaleDetailsPresenter instance = new SaleDetailsPresenter(modelProvider.b(), viewProvider.b());
    SaleDetailsPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.b());
    SaleDetailsPresenterInjector.injectApplication(instance, applicationProvider.b());
    SaleDetailsPresenterInjector.injectImageLoader(instance, imageLoaderProvider.b());
    SaleDetailsPresenterInjector.injectAppManager(instance, appManagerProvider.b());
    return instance;
  }

  /**
   * Static form of the constructor, with the same argument order.
   */
  public static SaleDetailsPresenterFactory create(
      a_2<StubContract.Model> modelProvider,
      a_2<StubContract.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<com.jess.arms.http.imageloader.c> imageLoaderProvider,
      a_2<com.jess.arms.b.d> appManagerProvider) {
    return new SaleDetailsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
