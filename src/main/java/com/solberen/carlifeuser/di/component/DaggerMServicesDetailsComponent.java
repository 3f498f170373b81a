package com.solberen.carlifeuser.di.component;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.ServicesContract;
import com.solberen.carlifeuser.mvp.model.MServicesDetailsModel;
import com.solberen.carlifeuser.mvp.model.MServicesDetailsModel_Factory;
import com.solberen.carlifeuser.mvp.presenter.MServicesDetailsPresenter;
import com.solberen.carlifeuser.mvp.presenter.MServicesDetailsPresenter_Factory;
import com.solberen.carlifeuser.mvp.ui.activity.MServicesDetailsActivity;
import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one MServicesDetailsActivity to its presenter. Each instance of this class keeps its own
 * single model and presenter. Building a new component gives a new pair, and reusing one component
 * shares them.
 */
public final class DaggerMServicesDetailsComponent implements MServicesDetailsComponent{
  private Provider<MServicesDetailsModel> mServicesDetailsModelProvider;
  private Provider<ServicesContract.View> provideMServicesDetailsViewProvider;
  private Provider<com.jess.arms.b.i> getAppManagerProvider;
  private Provider<Gson> getGsonProvider;
  private Provider<Application> getApplicationProvider;
  private Provider<RxErrorHandler> getRxErrorHandlerProvider;
  private Provider<ImageLoader> getImageLoaderProvider;
  private Provider<com.jess.arms.b.d> getCacheProvider;
  private Provider<MServicesDetailsPresenter> mServicesDetailsPresenterProvider;

  private DaggerMServicesDetailsComponent(
      com.jess.arms.a.a.a_2 appComponent, ServicesContract.View view) {
    initialize(appComponent, view);
  }

  /**
   * The builder is returned through its interface. Both view and appComponent must be set before
   * build(), or build() throws.
   */
  public static MServicesDetailsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. A factory keeps the provider objects it is handed, so
   * creating one before its inputs are assigned would pass it null.
   */
  private void initialize(
      final com.jess.arms.a.a.a_2 appComponent, final ServicesContract.View view) {
    this.getAppManagerProvider =
        new com_jess_arms_integration_AppManager_AppManagerProvider(appComponent);
    this.getGsonProvider =
        new com_jess_arms_di_component_AppComponent_gson(appComponent);
    this.getApplicationProvider =
        new com_jess_arms_di_component_AppComponent_application(appComponent);
    // DoubleCheck memoizes, so the model is created once, on the first get(), and kept for the
    // life of this component.
    this.mServicesDetailsModelProvider =
        DoubleCheck.provider(
            MServicesDetailsModel_Factory.create(
                getAppManagerProvider,
                getGsonProvider,
                getApplicationProvider));
    // The view given to the builder is returned unchanged on every get(). It is fixed once build()
    // runs.
    this.provideMServicesDetailsViewProvider = InstanceFactory.create(view);
    this.getRxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponent);
    this.getImageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(appComponent);
    this.getCacheProvider = new com_jess_arms_di_component_AppComponent_cache(appComponent);
    // Nothing is created here; presenter and model are built on the first get(). The raw Provider
    // cast drops the type argument so the model provider fits the factory. The compiler therefore
    // no longer checks that the model type matches what the presenter takes.
    this.mServicesDetailsPresenterProvider =
        DoubleCheck.provider(
            MServicesDetailsPresenter_Factory.create(
                (Provider) mServicesDetailsModelProvider,
                provideMServicesDetailsViewProvider,
                getRxErrorHandlerProvider,
                getApplicationProvider,
                getImageLoaderProvider,
                getCacheProvider));
  }

  @Override
  public void inject(MServicesDetailsActivity mServicesDetailsActivity) {
    injectMServicesDetailsActivity(mServicesDetailsActivity);
  }

  /**
   * This asks for the presenter on every call, but DoubleCheck returns the same one. Injecting two
   * activities with one component hands both the same presenter and view.
   */
  private MServicesDetailsActivity injectMServicesDetailsActivity(
      MServicesDetailsActivity instance) {
    com.jess.arms.base.b_2.a(instance, mServicesDetailsPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements MServicesDetailsComponent.Builder {
    private com.jess.arms.a.a.a_2 appComponent;

    private ServicesContract.View view;

    @Override
    public MServicesDetailsComponent build() {
      // A value that was never set makes this throw IllegalStateException naming its class. The
      // view is checked first, so with both missing the error names the view.
      Preconditions.checkBuilderRequirement(view, ServicesContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a_2.class);
      return new DaggerMServicesDetailsComponent(appComponent, view);
    }

    /** sets the {@link com.jess.arms.a.a.a_2} dependency for the built {@link MServicesDetailsComponent} */
    @Override
    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      // A null argument throws NullPointerException here, so build() only sees null when this
      // setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /** binds the {@link ServicesContract.View} instance for the built {@link MServicesDetailsComponent} */
    @Override
    public Builder view(ServicesContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Each adapter asks appComponent again on every get() and caches nothing. Reuse comes from the
   * DoubleCheck wrappers above or from appComponent itself.
   */
  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final com.jess.arms.a.a.a_2 appComponent;

     com_jess_arms_di_component_AppComponent_application(
        com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // A null from appComponent.a() fails here with NullPointerException and this message,
      // instead of being passed on.
      return Preconditions.checkNotNull(
          appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_cache implements Provider<com.jess.arms.b.d> {
    private final com.jess.arms.a.a.a_2 appComponent;

     com_jess_arms_di_component_AppComponent_cache(
         com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.d get() {
      return Preconditions.checkNotNull(
          appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final com.jess.arms.a.a.a_2 appComponent;

     com_jess_arms_di_component_AppComponent_gson(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final com.jess.arms.a.a.a_2 appComponent;

     com_jess_arms_di_component_AppComponent_imageLoader(
         com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final com.jess.arms.a.a.a_2 appComponent;

     com_jess_arms_di_component_AppComponent_rxErrorHandler(
         com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_integration_AppManager_AppManagerProvider implements Provider<com.jess.arms.b.i> {
    private final com.jess.arms.a.a.a_2 appComponent;

     com_jess_arms_integration_AppManager_AppManagerProvider(
         com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.i get() {
      return Preconditions.checkNotNull(
          appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
