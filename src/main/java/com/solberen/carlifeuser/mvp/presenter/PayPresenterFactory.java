package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.PaymentContract;

import a.a.b_2;
import javax.a.a_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new PayPresenter on every get(). Nothing is cached, and each provider is read once per
 * call, only inside get().
 */
public final class PayPresenterFactory implements b_2 {
  private final a_2<PaymentContract.Model> modelProvider;

  private final a_2<PaymentContract.View2> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<com.jess.arms.http.imageloader.c> imageLoaderProvider;

  private final a_2<com.jess.arms.b.d> appManagerProvider;

  /**
   * Stores the six providers as given; none of them is called here.
   */
  public PayPresenterFactory(
      a_2<PaymentContract.Model> modelProvider,
      a_2<PaymentContract.View2> viewProvider,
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
   * The constructor receives only the model and the view. The other four fields are injected
   * afterwards through PayPresenterInjector, so they are unset during construction.
   */
  public PayPresenter get() {
    PayPresenter instance = new PayPresenter(modelProvider.b(), viewProvider.b());
    PayPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.b());
    PayPresenterInjector.injectApplication(instance, applicationProvider.b());
    PayPresenterInjector.injectImageLoader(instance, imageLoaderProvider.b());
    PayPresenterInjector.injectAppManager(instance, appManagerProvider.b());
    return instance;
  }

  /**
   * Static form of the constructor, with the same argument order.
   */
  public static PayPresenterFactory create(
      a_2<PaymentContract.Model> modelProvider,
      a_2<PaymentContract.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<com.jess.arms.http.imageloader.c> imageLoaderProvider,
      a_2<com.jess.arms.b.d> appManagerProvider) {
    return new PayPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
