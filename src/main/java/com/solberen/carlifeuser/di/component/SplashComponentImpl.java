/*
 * Builds the object graph for SplashActivity. Builder collects a SplashModule and the app-wide
 * AppComponent, and build() checks both. initialize() then wires providers in dependency order.
 * The providers that forward to AppComponent reread it on every call. The model, the Model and
 * View2 bindings and the presenter are wrapped in DoubleCheck, so each is created once per
 * component instance. inject() hands that single presenter to the activity's base class.
 */
package com.solberen.carlifeuser.di.component;

import android.app.Application;

import com.solberen.carlifeuser.di.module.SplashModule;
import com.solberen.carlifeuser.di.module.SplashPresenterFactory;
import com.solberen.carlifeuser.di.module.SplashViewFactory;
import com.solberen.carlifeuser.mvp.contract.SplashContract;
import com.solberen.carlifeuser.mvp.model.SplashModel;
import com.solberen.carlifeuser.mvp.model.SplashModelFactory;
import com.solberen.carlifeuser.mvp.presenter.SplashPresenter;
import com.solberen.carlifeuser.mvp.ui.activity.SplashActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashComponentImpl implements SplashComponent {
  /**
   * The six forwarding providers hold no value themselves; each get() goes back to the
   * AppComponent given to the builder.
   */
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private javax.inject.Provider<com.google.gson.Gson> gson;

  private javax.inject.Provider<Application> application;

  private javax.inject.Provider<SplashModel> splashModel;

  /**
   * Holds the SplashContract.Model binding, which SplashPresenterFactory derives from the module
   * and the cached splashModel.
   */
  private javax.inject.Provider<SplashContract.Model> splashView;

  /**
   * Holds the View2 binding taken from the module through SplashViewFactory; it becomes the
   * presenter factory's second argument.
   */
  private javax.inject.Provider<SplashContract.View2> splashContract;

  private javax.inject.Provider<RxErrorHandler> errorHandler;

  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManager;

  private javax.inject.Provider<SplashPresenter> splashPresenter;

  /**
   * Private, so Builder.build() is the only way in, after both arguments have been passed through
   * Preconditions.checkBuilderRequirement.
   */
  private SplashComponentImpl(SplashModule splashModuleParam, com.jess.arms.di.component.AppComponent appComponentParam) {

    // Every provider field is assigned here, so the component is ready for inject() as soon as the
    // constructor returns.
    initialize(splashModuleParam, appComponentParam);

  }

  /**
   * Each build() on a builder yields a separate component with its own cached model and presenter.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SplashModule splashModuleParam,final com.jess.arms.di.component.AppComponent appComponentParam) {

    // The three AppComponent-backed providers come first because SplashModelFactory.create
    // receives these fields' current values, and an unassigned field would be passed as null.
    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);

    this.gson = new GsonProvider(appComponentParam);

    this.application = new ApplicationProvider(appComponentParam);

    // DoubleCheck creates the SplashModel on the first get() and returns that same object on every
    // later call within this component.
    this.splashModel = dagger.internal.DoubleCheck.provider(SplashModelFactory.create(repositoryManager, gson, application));

    // Must follow splashModel, since the factory is handed the field as it stands at this moment.
    this.splashView = dagger.internal.DoubleCheck.provider(SplashPresenterFactory.create(splashModuleParam, splashModel));

    this.splashContract = dagger.internal.DoubleCheck.provider(SplashViewFactory.create(splashModuleParam));

    // These three are only consumed by the presenter factory, so they just need to be assigned
    // before the presenter provider is built.
    this.errorHandler = new ErrorHandlerProvider(appComponentParam);

    this.imageLoader = new ImageLoaderProvider(appComponentParam);

    this.appManager = new AppManagerProvider(appComponentParam);

    // Last step, since it takes six providers assigned above; the DoubleCheck wrap means one
    // SplashPresenter per component, built lazily on the first get().
    this.splashPresenter = dagger.internal.DoubleCheck.provider(com.solberen.carlifeuser.mvp.presenter.SplashPresenterFactory.create(splashView, splashContract, errorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // splashPresenter.get() builds the presenter on the first call and reuses it afterwards, so
    // injecting a second activity with this component hands it that same presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, splashPresenter.get());
    return instance;
  }

  /**
   * Setters may be called more than once; each call overwrites the field, so the last non-null
   * value is the one build() uses.
   */
  public static final class Builder {
    private SplashModule splashModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    public Builder splashModule(SplashModule splashModule) {
      // checkNotNull throws NullPointerException at once on null, so a missing module fails at the
      // setter rather than later during injection.
      this.splashModule = dagger.internal.Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both splashModule and appComponent must have been set. Each is passed with its type to
     * Preconditions.checkBuilderRequirement before the component is built.
     */
    public SplashComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(splashModule, SplashModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new SplashComponentImpl(splashModule, appComponent);
    }
  }

  /**
   * Nothing is cached in this class: every get() call asks appComponent.repositoryManager() again. The message
   * states the rule that the app component must not hand back null.
   */
  private static class RepositoryManagerProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as RepositoryManagerProvider, reading appComponent.gson() on every call.
   */
  private static class GsonProvider implements javax.inject.Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads appComponent.application() on every call, under the same non-null rule.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards appComponent.rxErrorHandler() on each get(), failing with the stated message if the
   * app component returns null.
   */
  private static class ErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards appComponent.imageLoader() on each get(), under the same non-null rule.
   */
  private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards appComponent.appManager() on each get(), under the same non-null rule.
   */
  private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
