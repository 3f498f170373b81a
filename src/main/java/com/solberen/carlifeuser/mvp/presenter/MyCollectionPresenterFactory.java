/*
 * Creates a new MyCollectionPresenter on each get() call using six stored providers. The model and
 * view go into the presenter's constructor. The error handler, application, image loader and app
 * manager are then written into its fields through MyCollectionPresenterMembersInjector. Every
 * call draws a value from all six providers, so sharing between presenters comes only from each
 * provider's scoping.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.PlainContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyCollectionPresenterFactory implements Factory<MyCollectionPresenter> {
  /**
   * Both this and the view provider use PlainContract types, which ties the presenter to that
   * contract's Model and View2.
   */
  private final Provider<PlainContract.Model> modelProvider;

  private final Provider<PlainContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Stores the providers only; none is resolved until get() is called, so an unavailable
   * dependency fails there rather than here.
   */
  public MyCollectionPresenterFactory(Provider<PlainContract.Model> modelProvider,
      Provider<PlainContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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

  @Override
  public MyCollectionPresenter get() {
    // Only the model and view reach the constructor, so the presenter cannot rely on the four
    // fields set below while it is being constructed.
    MyCollectionPresenter instance = new MyCollectionPresenter(modelProvider.get(), viewProvider.get());
    MyCollectionPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MyCollectionPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MyCollectionPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MyCollectionPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor with the same providers in the same order.
   */
  public static MyCollectionPresenterFactory create(Provider<PlainContract.Model> modelProvider,
      Provider<PlainContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new MyCollectionPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
