/*
 * Builds the presenter for MServicesDetailsActivity from services exposed by an AppComponent and a
 * view the caller binds. A caller gets a Builder from builder(), supplies the AppComponent and the
 * View2, and calls build(). The constructor then runs initialize() once, which only wires Provider
 * objects and creates nothing yet. inject() asks the presenter provider for its instance, which
 * pulls in the model and the app-level services, and sets it on the activity through
 * BaseActivity_MembersInjector. DoubleCheck caches the model and presenter per component instance,
 * while the AppComponent-backed providers call back into AppComponent on every get().
 */
package com.solberen.carlifeuser.di.component;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.ServicesContract;
import com.solberen.carlifeuser.mvp.model.MServicesDetailsModel;
import com.solberen.carlifeuser.mvp.model.MServicesDetailsModel_Factory;
import com.solberen.carlifeuser.mvp.presenter.MServicesDetailsPresenter;
import com.solberen.carlifeuser.mvp.presenter.MServicesDetailsPresenterFactory;
import com.solberen.carlifeuser.mvp.ui.activity.MServicesDetailsActivity;
import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Instances come only from Builder.build(), because the constructor is private, so every component
 * has passed the Builder's null and completeness checks.
 */
public final class DaggerMServicesDetailsComponent implements MServicesDetailsComponent{
  /**
   * Holds a DoubleCheck, so at most one MServicesDetailsModel is created per component, on first
   * use.
   */
  private Provider<MServicesDetailsModel> mServicesDetailsModelProvider;
  private Provider<ServicesContract.View2> provideMServicesDetailsViewProvider;
  private Provider<com.jess.arms.integration.IRepositoryManager> getAppManagerProvider;
  private Provider<Gson> getGsonProvider;
  private Provider<Application> getApplicationProvider;
  private Provider<RxErrorHandler> getRxErrorHandlerProvider;
  private Provider<ImageLoader> getImageLoaderProvider;
  private Provider<com.jess.arms.integration.AppManager> getCacheProvider;
  /**
   * Also a DoubleCheck, so repeated inject() calls on the same component hand out the same
   * presenter object.
   */
  private Provider<MServicesDetailsPresenter> mServicesDetailsPresenterProvider;

  private DaggerMServicesDetailsComponent(
      com.jess.arms.di.component.AppComponent appComponent, ServicesContract.View2 view) {
    initialize(appComponent, view);
  }

  /**
   * Returns the interface-typed Builder, so callers only use the methods declared on
   * MServicesDetailsComponent.Builder, and the concrete class stays private.
   */
  public static MServicesDetailsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The assignments must stay in this order, because each factory call reads provider fields
   * assigned above it. Moving the presenter wiring before the model or app-level providers would
   * hand null providers to the factory. No model, presenter or service object is created here;
   * creation waits for the first get().
   */
  private void initialize(
      final com.jess.arms.di.component.AppComponent appComponent, final ServicesContract.View2 view) {
    this.getAppManagerProvider =
        new com_jess_arms_integration_AppManager_AppManagerProvider(appComponent);
    this.getGsonProvider =
        new com_jess_arms_di_component_AppComponent_gson(appComponent);
    this.getApplicationProvider =
        new com_jess_arms_di_component_AppComponent_application(appComponent);
    // The first get() runs MServicesDetailsModel_Factory with the repository manager, Gson and
    // Application providers and keeps the result; later calls return that same model.
    this.mServicesDetailsModelProvider =
        DoubleCheck.provider(
            MServicesDetailsModel_Factory.create(
                getAppManagerProvider,
                getGsonProvider,
                getApplicationProvider));
    // Every get() returns the exact View2 given to the Builder, which build() has already checked
    // is non-null.
    this.provideMServicesDetailsViewProvider = InstanceFactory.create(view);
    this.getRxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponent);
    this.getImageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(appComponent);
    this.getCacheProvider = new com_jess_arms_di_component_AppComponent_cache(appComponent);
    // Arguments follow the presenter factory's order: model, view, error handler, Application,
    // image loader and AppManager. The model provider is passed as a raw Provider type.
    this.mServicesDetailsPresenterProvider =
        DoubleCheck.provider(
            MServicesDetailsPresenterFactory.create(
                (Provider) mServicesDetailsModelProvider,
                provideMServicesDetailsViewProvider,
                getRxErrorHandlerProvider,
                getApplicationProvider,
                getImageLoaderProvider,
                getCacheProvider));
  }

  /**
   * Sets the activity's presenter. Calling it again, on the same or another activity, injects the
   * same cached presenter rather than a new one.
   */
  @Override
  public void inject(MServicesDetailsActivity mServicesDetailsActivity) {
    injectMServicesDetailsActivity(mServicesDetailsActivity);
  }

  private MServicesDetailsActivity injectMServicesDetailsActivity(
      MServicesDetailsActivity instance) {
    // This get() is where the graph is actually built on first use. Creating the presenter pulls
    // the cached model, which pulls the repository manager, Gson and Application from the
    // AppComponent, and any of those returning null throws here.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, mServicesDetailsPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. The setters reject null at once with NullPointerException,
   * and build() rejects a value that was never set with IllegalStateException.
   */
  private static final class Builder implements MServicesDetailsComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private ServicesContract.View2 view;

    @Override
    public MServicesDetailsComponent build() {
      // The view is checked before the AppComponent, so when both are missing the error names
      // ServicesContract.View2.
      Preconditions.checkBuilderRequirement(view, ServicesContract.View2.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      // Each build() call makes a new component with its own cached model and presenter, even when
      // called again on the same Builder.
      return new DaggerMServicesDetailsComponent(appComponent, view);
    }

    /** sets the {@link com.jess.arms.di.component.AppComponent} dependency for the built {@link MServicesDetailsComponent} */
    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /** binds the {@link ServicesContract.View2} instance for the built {@link MServicesDetailsComponent} */
    @Override
    public Builder view(ServicesContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Adapts AppComponent.application() to a Provider. It holds no cache, so each get() asks the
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
      // A null from appComponent.application() fails here with NullPointerException and this message,
      // instead of being passed on.
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppManager from appComponent.appManager(), checked for null on each get(); it
   * becomes the presenter factory's last argument.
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
   * Supplies Gson from the AppComponent to the model factory; a null result throws
   * NullPointerException with the given message.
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
   * Supplies the ImageLoader from the AppComponent to the presenter factory, calling imageLoader()
   * again on each get().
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
   * Supplies the RxErrorHandler to the presenter factory, calling rxErrorHandler() on each get()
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
   * Returns appComponent.repositoryManager() as an IRepositoryManager, the first argument to the
   * model factory; a null result throws NullPointerException.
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
