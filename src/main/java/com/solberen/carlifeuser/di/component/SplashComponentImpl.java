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

/**
 * Object graph for SplashActivity. Each field holds a provider object that is set once in
 * initialize and never reassigned.
 */
public final class SplashComponentImpl implements SplashComponent {
  private javax.a.a_2<com.jess.arms.b.i> repositoryManager;

  private javax.a.a_2<com.google.gson.e> gson;

  private javax.a.a_2<Application> application;

  private javax.a.a_2<SplashModel> splashModel;

  /**
   * splashView carries the SplashContract.Model built from the module through
   * SplashPresenterFactory. splashContract below carries the View2 from SplashViewFactory.
   */
  private javax.a.a_2<SplashContract.Model> splashView;

  private javax.a.a_2<SplashContract.View2> splashContract;

  private javax.a.a_2<RxErrorHandler> errorHandler;

  private javax.a.a_2<com.jess.arms.http.imageloader.c> imageLoader;

  private javax.a.a_2<com.jess.arms.b.d> appManager;

  private javax.a.a_2<SplashPresenter> splashPresenter;

  /**
   * Private, so Builder.build() is the only way in, after both arguments have been passed through
   * a.a.e.a.
   */
  private SplashComponentImpl(SplashModule splashModuleParam, com.jess.arms.a.a.a_2 appComponentParam) {

    initialize(splashModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory call receives the provider fields as they stand at that moment, so
   * a field assigned after its use would be passed as null. repositoryManager, gson and
   * application must come before splashModel, and splashModel before splashView.
   */
  private void initialize(final SplashModule splashModuleParam,final com.jess.arms.a.a.a_2 appComponentParam) {

    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);

    this.gson = new GsonProvider(appComponentParam);

    this.application = new ApplicationProvider(appComponentParam);

    this.splashModel = a.a.a_2.a(SplashModelFactory.create(repositoryManager, gson, application));

    this.splashView = a.a.a_2.a(SplashPresenterFactory.create(splashModuleParam, splashModel));

    this.splashContract = a.a.a_2.a(SplashViewFactory.create(splashModuleParam));

    this.errorHandler = new ErrorHandlerProvider(appComponentParam);

    this.imageLoader = new ImageLoaderProvider(appComponentParam);

    this.appManager = new AppManagerProvider(appComponentParam);

    // Takes six providers, all assigned above. Moving any of those assignments below this line
    // hands the factory a null.
    this.splashPresenter = a.a.a_2.a(com.solberen.carlifeuser.mvp.presenter.SplashPresenterFactory.create(splashView, splashContract, errorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  /**
   * Only the presenter is set on the activity. The same instance is returned unchanged.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    com.jess.arms.base.b_2.a(instance, splashPresenter.b());
    return instance;
  }

  public static final class Builder {
    private SplashModule splashModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private Builder() {
    }

    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = a.a.e.a(splashModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = a.a.e.a(appComponent);
      return this;
    }

    /**
     * Both splashModule and appComponent must have been set. Each is passed with its type to
     * a.a.e.a before the component is built.
     */
    public SplashComponent build() {
      a.a.e.a(splashModule, SplashModule.class);
      a.a.e.a(appComponent, com.jess.arms.a.a.a_2.class);
      return new SplashComponentImpl(splashModule, appComponent);
    }
  }

  /**
   * Nothing is cached in this class: every b() call asks appComponent.c() again. The message
   * states the rule that the app component must not hand back null.
   */
  private static class RepositoryManagerProvider implements javax.a.a_2<com.jess.arms.b.i> {
    private final com.jess.arms.a.a.a_2 appComponent;

    RepositoryManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.i b() {
      return a.a.e.a(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as RepositoryManagerProvider, reading appComponent.g() on every call.
   */
  private static class GsonProvider implements javax.a.a_2<com.google.gson.e> {
    private final com.jess.arms.a.a.a_2 appComponent;

    GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.e b() {
      return a.a.e.a(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads appComponent.a() on every call, under the same non-null rule.
   */
  private static class ApplicationProvider implements javax.a.a_2<Application> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application b() {
      return a.a.e.a(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements javax.a.a_2<RxErrorHandler> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler b() {
      return a.a.e.a(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements javax.a.a_2<com.jess.arms.http.imageloader.c> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.c b() {
      return a.a.e.a(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements javax.a.a_2<com.jess.arms.b.d> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.d b() {
      return a.a.e.a(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
