/*
 * Produces a new OrderCompletedPresenter each time get() is called, from six stored providers. The
 * model and view are passed into the presenter's constructor. The error handler, application,
 * image loader and app manager are then set on its fields through
 * OrderCompletedPresenterMembersInjector. Since each call queries all six providers, whether
 * presenters share a dependency depends only on how that provider is scoped.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.OrderListContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderCompletedPresenterFactory implements Factory<OrderCompletedPresenter> {
  /**
   * Typed by OrderListContract, like the view provider, so this factory pairs the presenter with
   * that contract's Model and View2.
   */
  private final Provider<OrderListContract.Model> modelProvider;

  private final Provider<OrderListContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Only keeps the providers; no dependency is requested from them until get() runs.
   */
  public OrderCompletedPresenterFactory(Provider<OrderListContract.Model> modelProvider,
      Provider<OrderListContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public OrderCompletedPresenter get() {
    // The constructor is given only the model and view, so it cannot depend on the four fields
    // that are assigned after it returns.
    OrderCompletedPresenter instance = new OrderCompletedPresenter(modelProvider.get(), viewProvider.get());
    OrderCompletedPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    OrderCompletedPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    OrderCompletedPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderCompletedPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking identical providers in the same order.
   */
  public static OrderCompletedPresenterFactory create(
      Provider<OrderListContract.Model> modelProvider,
      Provider<OrderListContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new OrderCompletedPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
