/*
 * Creates a new MServicesDetailsPresenter on every get() call from six stored providers. The model
 * and view are handed to the presenter's constructor. The error handler, application, image loader
 * and app manager are then assigned to its fields through
 * MServicesDetailsPresenterMembersInjector. Because get() asks every provider for a value each
 * time, any sharing of those values between presenters comes only from the providers' own scoping.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.ServicesContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MServicesDetailsPresenterFactory implements Factory<MServicesDetailsPresenter> {
  /**
   * Typed by ServicesContract, like the view provider, which ties the presenter to that contract's
   * Model and View2.
   */
  private final Provider<ServicesContract.Model> modelProvider;

  private final Provider<ServicesContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Keeps the providers without resolving them, so a dependency that is not yet available causes
   * no failure until get() is called.
   */
  public MServicesDetailsPresenterFactory(Provider<ServicesContract.Model> modelProvider,
      Provider<ServicesContract.View2> viewProvider,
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
  public MServicesDetailsPresenter get() {
    // Only the model and view reach the constructor, so code inside it cannot use the four fields
    // that are filled in afterwards.
    MServicesDetailsPresenter instance = new MServicesDetailsPresenter(modelProvider.get(), viewProvider.get());
    MServicesDetailsPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MServicesDetailsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MServicesDetailsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MServicesDetailsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor, with the same providers in the same order.
   */
  public static MServicesDetailsPresenterFactory create(
      Provider<ServicesContract.Model> modelProvider,
      Provider<ServicesContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new MServicesDetailsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
