/*
 * Builds the presenter for MapActivity from a MapModule and services exposed by an AppComponent. A
 * caller gets a Builder from builder(), passes both inputs and calls build(); initialize() then
 * wires Provider objects once, creating nothing yet. MapModel is built from AppComponent services
 * and given to MapModule, which yields the MapContract.Model the presenter uses. MapModule also
 * supplies the MapContract.View2. inject() fetches the cached presenter and sets it on the
 * activity through BaseActivity_MembersInjector, while the AppComponent-backed providers call back
 * on every get().
 */
package com.solberen.carlifeuser.di.component;

import android.app.Application;

import com.solberen.carlifeuser.di.module.MapModule;
import com.solberen.carlifeuser.di.module.MapViewFactory;
import com.solberen.carlifeuser.mvp.contract.MapContract;
import com.solberen.carlifeuser.mvp.model.MapModel;
import com.solberen.carlifeuser.mvp.model.MapModel_Factory;
import com.solberen.carlifeuser.mvp.presenter.MapPresenter;
import com.solberen.carlifeuser.mvp.presenter.MapPresenterFactory;
import com.solberen.carlifeuser.mvp.ui.activity.MapActivity;
import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Reachable only through Builder.build(), so every instance has a non-null MapModule and
 * AppComponent.
 */
public final class DaggerMapComponent implements MapComponent{
  private Provider<com.jess.arms.integration.IRepositoryManager> getAppManagerProvider;
  private Provider<Gson> getGsonProvider;
  private Provider<Application> getApplicationProvider;
  /**
   * Caches the concrete MapModel, which reaches the presenter only through the module provider
   * below.
   */
  private Provider<MapModel> mapModelProvider;
  /**
   * The MapContract.Model that MapModule derives from the cached MapModel.
   */
  private Provider<MapContract.Model> provideMapModelProvider;
  private Provider<MapContract.View2> provideMapViewProvider;
  private Provider<RxErrorHandler> getRxErrorHandlerProvider;
  private Provider<ImageLoader> getImageLoaderProvider;
  private Provider<com.jess.arms.integration.AppManager> getCacheProvider;
  /**
   * A DoubleCheck, so the presenter is built once per component and shared by every inject().
   */
  private Provider<MapPresenter> mapPresenterProvider;

  private DaggerMapComponent(MapModule mapModule, com.jess.arms.di.component.AppComponent appComponent) {
    initialize(mapModule, appComponent);
  }

  /**
   * Returns the public Builder. Its constructor is private, so callers must start here.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keep this order, because each factory reads provider fields assigned earlier, and reordering
   * would pass null providers. No object is built until the first get() on a provider.
   */
  private void initialize(final MapModule mapModule, final com.jess.arms.di.component.AppComponent appComponent) {
    this.getAppManagerProvider =
        new com_jess_arms_integration_AppManager_AppManagerProvider(appComponent);
    this.getGsonProvider =
        new com_jess_arms_di_component_AppComponent_gson(appComponent);
    this.getApplicationProvider =
        new com_jess_arms_di_component_AppComponent_application(appComponent);
    // The first get() creates MapModel from the repository manager, Gson and Application providers
    // and keeps it for later calls.
    this.mapModelProvider =
        DoubleCheck.provider(
            MapModel_Factory.create(getAppManagerProvider, getGsonProvider, getApplicationProvider));
    // This is the module-package MapPresenterFactory, distinct from the imported presenter-package
    // class of the same name. It asks MapModule for a MapContract.Model once per component,
    // because of DoubleCheck.
    this.provideMapModelProvider =
        DoubleCheck.provider(com.solberen.carlifeuser.di.module.MapPresenterFactory.create(mapModule, mapModelProvider));
    // The view comes from MapModule and is cached after the first request.
    this.provideMapViewProvider =
        DoubleCheck.provider(MapViewFactory.create(mapModule));
    this.getRxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponent);
    this.getImageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(appComponent);
    this.getCacheProvider = new com_jess_arms_di_component_AppComponent_cache(appComponent);
    // The imported presenter-package MapPresenterFactory receives providers in the order model,
    // view, error handler, Application, image loader, AppManager.
    this.mapPresenterProvider =
        DoubleCheck.provider(
            MapPresenterFactory.create(
                provideMapModelProvider,
                provideMapViewProvider,
                getRxErrorHandlerProvider,
                getApplicationProvider,
                getImageLoaderProvider,
                getCacheProvider));
  }

  /**
   * Repeated calls set the same cached presenter on each activity passed in.
   */
  @Override
  public void inject(MapActivity mapActivity) {
    injectMapActivity(mapActivity);
  }

  private MapActivity injectMapActivity(MapActivity instance) {
    // The first get() resolves the full chain: presenter, module model, MapModel, the AppComponent
    // services and the module view. A null from any AppComponent method throws at this point.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, mapPresenterProvider.get());
    return instance;
  }

  /**
   * The setters reject null with NullPointerException, and build() throws IllegalStateException
   * for any input never set.
   */
  public static final class Builder {
    private MapModule mapModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public MapComponent build() {
      // MapModule is checked before the AppComponent, so it is named in the error when both are
      // missing.
      Preconditions.checkBuilderRequirement(mapModule, MapModule.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      // Every build() yields a fresh component with its own cached model, view and presenter.
      return new DaggerMapComponent(mapModule, appComponent);
    }

    /** sets the {@link MapModule} dependency for the built {@link MapComponent} */
    public Builder mapModule(MapModule mapModule) {
      this.mapModule = Preconditions.checkNotNull(mapModule);
      return this;
    }

    /** sets the {@link com.jess.arms.di.component.AppComponent} dependency for the built {@link MapComponent} */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.application() to a Provider without caching, so each get() calls the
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
      // If appComponent.application() returns null, this throws NullPointerException with the message
      // instead of passing null along.
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppManager from appComponent.appManager() to the presenter factory's last
   * parameter, rejecting null.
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
   * Supplies Gson to MapModel_Factory, calling gson() on each get().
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
   * Supplies the ImageLoader to the presenter factory; a null from imageLoader() throws
   * NullPointerException with the given message.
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
   * Supplies the RxErrorHandler to the presenter factory, calling rxErrorHandler() again for each
   * get().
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
   * Returns appComponent.repositoryManager() as the IRepositoryManager passed first to
   * MapModel_Factory, rejecting null.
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
