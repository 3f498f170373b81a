package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.OrderDetailsContract;

import a.a.b_2;
import javax.a.a_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new OrderDetailsPresenter on every get(). Nothing is cached, and each provider is read
 * once per call, only inside get().
 */
public final class OrderDetailsPresenterFactory implements b_2 {
  private final a_2<OrderDetailsContract.Model> modelProvider;

  private final a_2<OrderDetailsContract.View2> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<com.jess.arms.http.imageloader.c> imageLoaderProvider;

  private final a_2<com.jess.arms.b.d> appManagerProvider;

  /**
   * Stores the six providers as given; none of them is called here.
   */
  public OrderDetailsPresenterFactory(
      a_2<OrderDetailsContract.Model> modelProvider,
      a_2<OrderDetailsContract.View2> viewProvider,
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
   * afterwards through OrderDetailsPresenterInjector, so they are still unset while the
   * constructor runs.
   */
  public OrderDetailsPresenter get() {
    OrderDetailsPresenter instance = new OrderDetailsPresenter(modelProvider.b(), viewProvider.b());
    OrderDetailsPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.b());
    OrderDetailsPresenterInjector.injectApplication(instance, applicationProvider.b());
    OrderDetailsPresenterInjector.injectImageLoader(instance, imageLoaderProvider.b());
    OrderDetailsPresenterInjector.injectAppManager(instance, appManagerProvider.b());
    return instance;
  }

  /**
   * Static form of the constructor, with the same argument order.
   */
  public static OrderDetailsPresenterFactory create(
      a_2<OrderDetailsContract.Model> modelProvider,
      a_2<OrderDetailsContract.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<com.jess.arms.http.imageloader.c> imageLoaderProvider,
      a_2<com.jess.arms.b.d> appManagerProvider) {
    return new OrderDetailsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
