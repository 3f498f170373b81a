/*
 * Produces a new MapPresenter on each get() call from six stored providers. The model and view are
 * passed into the presenter's constructor. The error handler, application, image loader and app
 * manager are then set on its fields through MapPresenterMembersInjector. Sharing of any
 * dependency between presenters depends only on the scoping of the provider that supplies it.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.MapContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MapPresenterFactory implements Factory<MapPresenter> {
  /**
   * Typed by MapContract, as is the view provider, which fixes the presenter to that contract's
   * Model and View2.
   */
  private final Provider<MapContract.Model> modelProvider;

  private final Provider<MapContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Stores the providers only; none of them is asked for a value until get() is called.
   */
  public MapPresenterFactory(Provider<MapContract.Model> modelProvider,
      Provider<MapContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
  public MapPresenter get() {
    // Only the model and view are constructor arguments, so the presenter's constructor cannot
    // depend on the four fields set on the following lines.
    MapPresenter instance = new MapPresenter(modelProvider.get(), viewProvider.get());
    MapPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MapPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MapPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MapPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, with identical parameters in the same order.
   */
  public static MapPresenterFactory create(Provider<MapContract.Model> modelProvider,
      Provider<MapContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new MapPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
