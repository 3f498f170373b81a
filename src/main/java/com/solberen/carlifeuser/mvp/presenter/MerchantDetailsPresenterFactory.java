/*
 * Creates a new MerchantDetailsPresenter whenever get() is called, drawing on six stored
 * providers. The model and view feed the presenter's constructor. The error handler, application,
 * image loader and app manager are then written into its fields through
 * MerchantDetailsPresenterMembersInjector. Each get() requests a value from all six providers, so
 * any sharing between presenters comes only from the providers' scoping.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.MerchantContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MerchantDetailsPresenterFactory implements Factory<MerchantDetailsPresenter> {
  /**
   * This and the view provider both use MerchantContract types, tying the presenter to that
   * contract's Model and View2.
   */
  private final Provider<MerchantContract.Model> modelProvider;

  private final Provider<MerchantContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Holds on to the providers without resolving them, so a missing dependency only surfaces when
   * get() runs.
   */
  public MerchantDetailsPresenterFactory(Provider<MerchantContract.Model> modelProvider,
      Provider<MerchantContract.View2> viewProvider,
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
  public MerchantDetailsPresenter get() {
    // Only the model and view are available during construction; the other four fields are set
    // afterwards, so the constructor must not rely on them.
    MerchantDetailsPresenter instance = new MerchantDetailsPresenter(modelProvider.get(), viewProvider.get());
    MerchantDetailsPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MerchantDetailsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MerchantDetailsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MerchantDetailsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static MerchantDetailsPresenterFactory create(
      Provider<MerchantContract.Model> modelProvider,
      Provider<MerchantContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new MerchantDetailsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
