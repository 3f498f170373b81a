package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.AddressCarContract;

import a.a.b_2;
import javax.a.a_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new AddressPresenter on every get(). No instance is cached, and the providers are read
 * only inside get(), once per call.
 */
public final class AddressPresenterFactory implements b_2 {
  private final a_2<AddressCarContract.Model> modelProvider;

  private final a_2<AddressCarContract.View2> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<com.jess.arms.http.imageloader.c> imageLoaderProvider;

  private final a_2<com.jess.arms.b.d> appManagerProvider;

  /**
   * Stores the six providers as given; none of them is called here.
   */
  public AddressPresenterFactory(
      a_2<AddressCarContract.Model> modelProvider,
      a_2<AddressCarContract.View2> viewProvider,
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
   * The constructor receives only the model and the view. The other four fields are set afterwards
   * through AddressPresenterInjector, so they are still unset while the constructor runs.
   */
  public AddressPresenter get() {
    AddressPresenter instance = new AddressPresenter(modelProvider.b(), viewProvider.b());
    AddressPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.b());
    AddressPresenterInjector.injectApplication(instance, applicationProvider.b());
    AddressPresenterInjector.injectImageLoader(instance, imageLoaderProvider.b());
    AddressPresenterInjector.injectAppManager(instance, appManagerProvider.b());
    return instance;
  }

  /**
   * Static form of the constructor, with the same argument order.
   */
  public static AddressPresenterFactory create(
      a_2<AddressCarContract.Model> modelProvider,
      a_2<AddressCarContract.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<com.jess.arms.http.imageloader.c> imageLoaderProvider,
      a_2<com.jess.arms.b.d> appManagerProvider) {
    return new AddressPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
