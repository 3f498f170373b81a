/*
 * Puts together the login screen's graph: LoginModule gives the PhoneLoginContract view and turns
 * LoginModel into PhoneLoginContract.Model, and the app component gives the repository manager,
 * Gson, Application and the services the presenter needs. initialize() assigns each provider after
 * its inputs, finishing with the LoginPresenter that inject() sets on the activity through
 * MVPArms' BaseActivity injector. DoubleCheck wraps the model, contract model and view, so each is
 * made once per component.
 */
package com.solberen.carlifeuser.di.component;

import android.app.Application;

import com.solberen.carlifeuser.di.module.LoginModule;
import com.solberen.carlifeuser.di.module.LoginPresenterFactory;
import com.solberen.carlifeuser.di.module.LoginViewFactory;
import com.solberen.carlifeuser.mvp.contract.PhoneLoginContract;
import com.solberen.carlifeuser.mvp.model.LoginModel;
import com.solberen.carlifeuser.mvp.model.LoginModel_Factory;
import com.solberen.carlifeuser.mvp.presenter.LoginPresenter;
import com.solberen.carlifeuser.mvp.ui.activity.LoginActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Object graph for LoginActivity, built from one LoginModule and the app component. The presenter is
 * built once, on the first inject, and kept for the life of this component.
 */
public final class DaggerLoginComponent implements LoginComponent {
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private javax.inject.Provider<com.google.gson.Gson> gson;

  private javax.inject.Provider<Application> application;

  /**
   * Read only by contractModel; the presenter receives it typed as PhoneLoginContract.Model.
   */
  private javax.inject.Provider<LoginModel> loginModel;

  private javax.inject.Provider<PhoneLoginContract.Model> contractModel;

  /**
   * The module is asked for the view on the first get() only, and that object is reused.
   */
  private javax.inject.Provider<PhoneLoginContract.View2> contractView;

  private javax.inject.Provider<RxErrorHandler> errorHandler;

  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManager;

  private javax.inject.Provider<LoginPresenter> loginPresenter;

  /**
   * Private: only builder().build() calls it, once both inputs are set.
   */
  private DaggerLoginComponent(LoginModule loginModuleParam, com.jess.arms.di.component.AppComponent appComponentParam) {
    initialize(loginModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory keeps the providers as they stand when it is created, so every
   * field must be assigned before a later create() reads it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final LoginModule loginModuleParam, final com.jess.arms.di.component.AppComponent appComponentParam) {
    this.repositoryManager = new AppComponentProviders.RepositoryManagerProvider(appComponentParam);
    this.gson = new AppComponentProviders.GsonProvider(appComponentParam);
    this.application = new AppComponentProviders.ApplicationProvider(appComponentParam);
    this.loginModel = dagger.internal.DoubleCheck.provider(LoginModel_Factory.create(repositoryManager, gson, application));
    // The module's factory hands the model on, typed as the contract.
    this.contractModel = dagger.internal.DoubleCheck.provider(LoginPresenterFactory.create(loginModuleParam, loginModel));
    this.contractView = dagger.internal.DoubleCheck.provider(LoginViewFactory.create(loginModuleParam));
    this.errorHandler = new AppComponentProviders.ErrorHandlerProvider(appComponentParam);
    this.imageLoader = new AppComponentProviders.ImageLoaderProvider(appComponentParam);
    this.appManager = new AppComponentProviders.AppManagerProvider(appComponentParam);
    // Fully qualified because the imported LoginPresenterFactory, from the module package, shares
    // this simple name and makes the contract model.
    this.loginPresenter = dagger.internal.DoubleCheck.provider(com.solberen.carlifeuser.mvp.presenter.LoginPresenterFactory.create(contractModel, contractView, errorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(LoginActivity activity) {
    // The first inject makes the model, contract model, view and presenter; any later inject
    // through this component gets the same presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, loginPresenter.get());
  }

  /**
   * Both setters must be called before build(); an unset one makes build() throw.
   */
  public static final class Builder {
    /**
     * Null until loginModule() is called; build() checks it.
     */
    private LoginModule loginModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    /**
     * Private, so builder() is the only source of a Builder.
     */
    private Builder() {
    }

    public Builder loginModule(LoginModule loginModule) {
      // A null module fails here with a NullPointerException instead of in build().
      this.loginModule = dagger.internal.Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LoginComponent build() {
      // A missing value throws IllegalStateException naming its type; the setters may be called in
      // either order.
      dagger.internal.Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new DaggerLoginComponent(loginModule, appComponent);
    }
  }
}
