package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.OrderPayContract;

import a.a.b_2;
import javax.a.a_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new OrderConfirmPresenter on every get(). No instance is cached, and each provider is
 * read once per call, only inside get().
 */
public final class OrderConfirmPresenterFactory implements b_2 {
  private final a_2<OrderPayContract.Model> modelProvider;

  private final a_2<OrderPayContract.View2> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<com.jess.arms.http.imageloader.c> imageLoaderProvider;

  private final a_2<com.jess.arms.b.d> appManagerProvider;

  /**
   * Stores the six providers as given; none of them is called here.
   */
  public OrderConfirmPresenterFactory(
      a_2<OrderPayContract.Model> modelProvider,
      a_2<OrderPayContract.View2> viewProvider,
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
   * The constructor receives only the model and the view. Error handler, application, image loader
   * and app manager are injected afterwards, so they are unset during construction.
   */
  public OrderConfirmPresenter get() {
    OrderConfirmPresenter instance = new OrderConfirmPresenter(modelProvider.b(), viewProvider.b());
    OrderConfirmPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.b());
    OrderConfirmPresenterInjector.injectApplication(instance, applicationProvider.b());
    OrderConfirmPresenterInjector.injectImageLoader(instance, imageLoaderProvider.b());
    OrderConfirmPresenterInjector.injectAppManager(instance, appManagerProvider.b());
    return instance;
  }

  /**
   * Static form of the constructor, with the same argument order.
   */
  public static OrderConfirmPresenterFactory create(
      a_2<OrderPayContract.Model> modelProvider,
      a_2<OrderPayContract.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<com.jess.arms.http.imageloader.c> imageLoaderProvider,
      a_2<com.jess.arms.b.d> appManagerProvider) {
    return new OrderConfirmPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
