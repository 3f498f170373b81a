/*
 * Builds the presenter for MainActivity from a MainModule and services exposed by an AppComponent.
 * A caller gets a Builder from builder(), passes both inputs and calls build(). The constructor
 * runs initialize() once to wire Provider objects without creating anything. Both the
 * HomeContract.Model and the HomeContract.View2 come from MainModule: MainModel is built from
 * AppComponent services, then handed to the module to yield the model the presenter uses. inject()
 * fetches the cached presenter and stores it on the activity through BaseActivity_MembersInjector.
 */
package com.solberen.carlifeuser.di.component;

import android.app.Application;

import com.solberen.carlifeuser.di.module.MainModule;
import com.solberen.carlifeuser.di.module.MainViewFactory;
import com.solberen.carlifeuser.mvp.contract.HomeContract;
import com.solberen.carlifeuser.mvp.model.MainModel;
import com.solberen.carlifeuser.mvp.model.MainModel_Factory;
import com.solberen.carlifeuser.mvp.presenter.MainPresenter;
import com.solberen.carlifeuser.mvp.presenter.MainPresenterFactory;
import com.solberen.carlifeuser.mvp.ui.activity.MainActivity;
import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Created only by Builder.build(), after both the module and the AppComponent have been checked.
 */
public final class DaggerMainComponent implements MainComponent{
  private Provider<com.jess.arms.integration.IRepositoryManager> getAppManagerProvider;
  private Provider<Gson> getGsonProvider;
  private Provider<Application> getApplicationProvider;
  /**
   * Caches the concrete MainModel. The presenter does not receive it directly; it is passed
   * through the module provider below.
   */
  private Provider<MainModel> mainModelProvider;
  /**
   * The model as the presenter sees it, produced by MainModule from the cached MainModel.
   */
  private Provider<HomeContract.Model> provideMainModelProvider;
  private Provider<HomeContract.View2> provideMainViewProvider;
  private Provider<RxErrorHandler> getRxErrorHandlerProvider;
  private Provider<ImageLoader> getImageLoaderProvider;
  private Provider<com.jess.arms.integration.AppManager> getCacheProvider;
  /**
   * A DoubleCheck, so every inject() on this component receives the same MainPresenter.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  private DaggerMainComponent(MainModule mainModule, com.jess.arms.di.component.AppComponent appComponent) {
    initialize(mainModule, appComponent);
  }

  /**
   * Returns the public concrete Builder; its constructor is private, so this is the only way to
   * get one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters, because each factory call reads provider fields set above it, and a provider
   * used before assignment would be passed as null. Nothing is instantiated here; every object
   * waits for a get().
   */
  private void initialize(final MainModule mainModule, final com.jess.arms.di.component.AppComponent appComponent) {
    this.getAppManagerProvider =
        new com_jess_arms_integration_AppManager_AppManagerProvider(appComponent);
    this.getGsonProvider =
        new com_jess_arms_di_component_AppComponent_gson(appComponent);
    this.getApplicationProvider =
        new com_jess_arms_di_component_AppComponent_application(appComponent);
    // The first get() builds MainModel from the repository manager, Gson and Application
    // providers; later gets reuse it.
    this.mainModelProvider =
        DoubleCheck.provider(
            MainModel_Factory.create(getAppManagerProvider, getGsonProvider, getApplicationProvider));
    // This is the module-package MainPresenterFactory, not the presenter-package class of the same
    // simple name imported above. It turns MainModule and the MainModel provider into a
    // HomeContract.Model, and DoubleCheck means the module is asked only once per component.
    this.provideMainModelProvider =
        DoubleCheck.provider(
            com.solberen.carlifeuser.di.module.MainPresenterFactory.create(mainModule, mainModelProvider));
    // The view is likewise taken from MainModule once and then cached.
    this.provideMainViewProvider =
        DoubleCheck.provider(MainViewFactory.create(mainModule));
    this.getRxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponent);
    this.getImageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(appComponent);
    this.getCacheProvider = new com_jess_arms_di_component_AppComponent_cache(appComponent);
    // This MainPresenterFactory is the imported presenter-package class. It receives providers,
    // not instances, so nothing is resolved until the presenter is first requested.
    this.mainPresenterProvider =
        DoubleCheck.provider(
            MainPresenterFactory.create(
                provideMainModelProvider,
                provideMainViewProvider,
                getRxErrorHandlerProvider,
                getApplicationProvider,
                getImageLoaderProvider,
                getCacheProvider));
  }

  /**
   * Injecting several activities from one component gives them all the same presenter instance.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // The first get() resolves the whole chain: presenter, then the module's model and MainModel,
    // then the AppComponent services and the module's view. A null from any AppComponent method
    // throws here.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * The setters reject null immediately with NullPointerException, and build() throws
   * IllegalStateException for an input that was never set.
   */
  public static final class Builder {
    private MainModule mainModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public MainComponent build() {
      // MainModule is checked first, so when both inputs are missing the error names MainModule.
      Preconditions.checkBuilderRequirement(mainModule, MainModule.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      // Each call creates a separate component with its own cached model, view and presenter.
      return new DaggerMainComponent(mainModule, appComponent);
    }

    /** sets the {@link MainModule} dependency for the built {@link MainComponent} */
    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    /** sets the {@link com.jess.arms.di.component.AppComponent} dependency for the built {@link MainComponent} */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.application() to a Provider with no caching of its own; every get() calls
   * the AppComponent again.
   */
  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

     com_jess_arms_di_component_AppComponent_application(
        com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // A null from appComponent.application() is turned into a NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppManager from appComponent.appManager() as the presenter factory's last
   * argument, rejecting null.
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
   * Supplies Gson to the MainModel factory, calling gson() on the AppComponent for each get().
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
   * Supplies the RxErrorHandler to the presenter factory, re-reading rxErrorHandler() on each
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
   * Returns appComponent.repositoryManager() as the IRepositoryManager that MainModel_Factory
   * receives first, rejecting null.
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
