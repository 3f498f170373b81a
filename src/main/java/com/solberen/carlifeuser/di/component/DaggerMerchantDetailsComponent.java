/*
 * Builds the presenter for MerchantDetailsActivity from services exposed by an AppComponent and a
 * view the caller binds. A caller gets a Builder from builder(), sets the AppComponent and the
 * MerchantContract.View2, and calls build(). The constructor runs initialize() once, wiring
 * Provider objects without creating the model or presenter. inject() pulls the presenter, which
 * pulls the model and app-level services, and stores it on the activity through
 * BaseActivity_MembersInjector. DoubleCheck caches model and presenter per component; the
 * AppComponent-backed providers call back into AppComponent on each get().
 */
package com.solberen.carlifeuser.di.component;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.MerchantContract;
import com.solberen.carlifeuser.mvp.model.MerchantDetailsModel;
import com.solberen.carlifeuser.mvp.model.MerchantDetailsModel_Factory;
import com.solberen.carlifeuser.mvp.presenter.MerchantDetailsPresenter;
import com.solberen.carlifeuser.mvp.presenter.MerchantDetailsPresenterFactory;
import com.solberen.carlifeuser.mvp.ui.activity.MerchantDetailsActivity;
import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The private constructor means instances exist only after the Builder's null and completeness
 * checks pass.
 */
public final class DaggerMerchantDetailsComponent implements MerchantDetailsComponent{
  /**
   * A DoubleCheck, so at most one MerchantDetailsModel is created per component, on first request.
   */
  private Provider<MerchantDetailsModel> merchantDetailsModelProvider;
  private Provider<MerchantContract.View2> provideMerchantDetailsViewProvider;
  private Provider<com.jess.arms.integration.IRepositoryManager> getAppManagerProvider;
  private Provider<Gson> getGsonProvider;
  private Provider<Application> getApplicationProvider;
  private Provider<RxErrorHandler> getRxErrorHandlerProvider;
  private Provider<ImageLoader> getImageLoaderProvider;
  private Provider<com.jess.arms.integration.AppManager> getCacheProvider;
  /**
   * Also a DoubleCheck, so every inject() on one component receives the same presenter object.
   */
  private Provider<MerchantDetailsPresenter> merchantDetailsPresenterProvider;

  private DaggerMerchantDetailsComponent(
      com.jess.arms.di.component.AppComponent appComponent, MerchantContract.View2 view) {
    initialize(appComponent, view);
  }

  /**
   * Returns the Builder typed as the MerchantDetailsComponent.Builder interface, keeping the
   * concrete class private.
   */
  public static MerchantDetailsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The steps must stay in this order, because factory calls read provider fields assigned above
   * them, and reordering would hand them null providers. Creation of real objects is deferred to
   * the first get().
   */
  private void initialize(
      final com.jess.arms.di.component.AppComponent appComponent, final MerchantContract.View2 view) {
    this.getAppManagerProvider =
        new com_jess_arms_integration_AppManager_AppManagerProvider(appComponent);
    this.getGsonProvider =
        new com_jess_arms_di_component_AppComponent_gson(appComponent);
    this.getApplicationProvider =
        new com_jess_arms_di_component_AppComponent_application(appComponent);
    // The first get() calls MerchantDetailsModel_Factory with the repository manager, Gson and
    // Application providers; later calls reuse that model.
    this.merchantDetailsModelProvider =
        DoubleCheck.provider(
            MerchantDetailsModel_Factory.create(
                getAppManagerProvider,
                getGsonProvider,
                getApplicationProvider));
    // Every get() returns the very View2 given to the Builder, already checked non-null by
    // build().
    this.provideMerchantDetailsViewProvider = InstanceFactory.create(view);
    this.getRxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponent);
    this.getImageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(appComponent);
    this.getCacheProvider = new com_jess_arms_di_component_AppComponent_cache(appComponent);
    // The presenter factory takes model, view, error handler, Application, image loader and
    // AppManager in that order. The model provider is passed as a raw Provider type.
    this.merchantDetailsPresenterProvider =
        DoubleCheck.provider(
            MerchantDetailsPresenterFactory.create(
                (Provider) merchantDetailsModelProvider,
                provideMerchantDetailsViewProvider,
                getRxErrorHandlerProvider,
                getApplicationProvider,
                getImageLoaderProvider,
                getCacheProvider));
  }

  /**
   * A second call, on the same or another activity, injects the same cached presenter, not a new
   * one.
   */
  @Override
  public void inject(MerchantDetailsActivity merchantDetailsActivity) {
    injectMerchantDetailsActivity(merchantDetailsActivity);
  }

  private MerchantDetailsActivity injectMerchantDetailsActivity(
      MerchantDetailsActivity instance) {
    // The graph is built on the first get() here: the presenter pulls the cached model, which
    // pulls the repository manager, Gson and Application. A null from any AppComponent method
    // throws at this point.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, merchantDetailsPresenterProvider.get());
    return instance;
  }

  /**
   * The setters throw NullPointerException on null at once, and build() throws
   * IllegalStateException for an input never set.
   */
  private static final class Builder implements MerchantDetailsComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private MerchantContract.View2 view;

    @Override
    public MerchantDetailsComponent build() {
      // The view is checked first, so when both inputs are missing the error names
      // MerchantContract.View2.
      Preconditions.checkBuilderRequirement(view, MerchantContract.View2.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      // Each build() makes a new component with its own cached model and presenter, even from the
      // same Builder.
      return new DaggerMerchantDetailsComponent(appComponent, view);
    }

    /** sets the {@link com.jess.arms.di.component.AppComponent} dependency for the built {@link MerchantDetailsComponent} */
    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /** binds the {@link MerchantContract.View2} instance for the built {@link MerchantDetailsComponent} */
    @Override
    public Builder view(MerchantContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Adapts AppComponent.application() to a Provider that holds no cache, so each get() calls the
   * AppComponent again.
   */
  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

     com_jess_arms_di_component_AppComponent_application(
        com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // A null returned by appComponent.application() becomes a NullPointerException carrying this message,
      // rather than flowing into the model or presenter.
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppManager from appComponent.appManager(), rejecting null, as the presenter
   * factory's last argument.
   */
  private static class com_jess_arms_di_component_AppComponent_cache implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

     com_jess_arms_di_component_AppComponent_cache(
         com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies Gson to the model factory; a null from gson() throws NullPointerException with the
   * given message.
   */
  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

     com_jess_arms_di_component_AppComponent_gson(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ImageLoader to the presenter factory, calling imageLoader() again on each get().
   */
  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

     com_jess_arms_di_component_AppComponent_imageLoader(
         com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the RxErrorHandler to the presenter factory, re-reading rxErrorHandler() each time
   * and rejecting null.
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

     com_jess_arms_di_component_AppComponent_rxErrorHandler(
         com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns appComponent.repositoryManager() as the IRepositoryManager that
   * MerchantDetailsModel_Factory receives first; a null result throws NullPointerException.
   */
  private static class com_jess_arms_integration_AppManager_AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

     com_jess_arms_integration_AppManager_AppManagerProvider(
         com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
