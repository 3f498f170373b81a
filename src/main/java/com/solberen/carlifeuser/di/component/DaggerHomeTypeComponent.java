/*
 * Assembles the home type screen's graph: HomeTypeModule provides the CategoryContract view and
 * turns the HomeTypeModel into CategoryContract.Model, while the app component provides the shared
 * network, JSON and app-level services. initialize() sets up each provider after everything it
 * depends on, and the last one, the HomeTypePresenter, is what inject() places on the activity
 * through MVPArms' BaseActivity injector. The model, the contract model and the view are
 * DoubleCheck-wrapped, each made once for this component.
 */
package com.solberen.carlifeuser.di.component;

import android.app.Application;

import com.solberen.carlifeuser.di.module.HomeTypeModule;
import com.solberen.carlifeuser.di.module.HomeTypePresenterFactory;
import com.solberen.carlifeuser.di.module.HomeTypeViewFactory;
import com.solberen.carlifeuser.mvp.contract.CategoryContract;
import com.solberen.carlifeuser.mvp.model.HomeTypeModel;
import com.solberen.carlifeuser.mvp.model.HomeTypeModelFactory;
import com.solberen.carlifeuser.mvp.presenter.HomeTypePresenter;
import com.solberen.carlifeuser.mvp.ui.activity.HomeTypeActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Object graph for HomeTypeActivity, built from one HomeTypeModule and the app component. The presenter is
 * built once, on the first inject, and kept for the life of this component.
 */
public final class DaggerHomeTypeComponent implements HomeTypeComponent {
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private javax.inject.Provider<com.google.gson.Gson> gson;

  private javax.inject.Provider<Application> application;

  /**
   * Only contractModel reads this; the presenter sees the model as CategoryContract.Model.
   */
  private javax.inject.Provider<HomeTypeModel> homeTypeModel;

  private javax.inject.Provider<CategoryContract.Model> contractModel;

  /**
   * Asked of the module on the first get() only; the same view object is reused after that.
   */
  private javax.inject.Provider<CategoryContract.View2> contractView;

  private javax.inject.Provider<RxErrorHandler> errorHandler;

  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManager;

  private javax.inject.Provider<HomeTypePresenter> homeTypePresenter;

  /**
   * Private: builder().build() calls it once both inputs have passed their checks.
   */
  private DaggerHomeTypeComponent(HomeTypeModule homeTypeModuleParam, com.jess.arms.di.component.AppComponent appComponentParam) {
    initialize(homeTypeModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory keeps the providers as they stand when it is created, so every
   * field must be assigned before a later create() reads it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final HomeTypeModule homeTypeModuleParam, final com.jess.arms.di.component.AppComponent appComponentParam) {
    this.repositoryManager = new AppComponentProviders.RepositoryManagerProvider(appComponentParam);
    this.gson = new AppComponentProviders.GsonProvider(appComponentParam);
    this.application = new AppComponentProviders.ApplicationProvider(appComponentParam);
    this.homeTypeModel = dagger.internal.DoubleCheck.provider(HomeTypeModelFactory.create(repositoryManager, gson, application));
    // The module's factory hands the model on, typed as the contract.
    this.contractModel = dagger.internal.DoubleCheck.provider(HomeTypePresenterFactory.create(homeTypeModuleParam, homeTypeModel));
    this.contractView = dagger.internal.DoubleCheck.provider(HomeTypeViewFactory.create(homeTypeModuleParam));
    this.errorHandler = new AppComponentProviders.ErrorHandlerProvider(appComponentParam);
    this.imageLoader = new AppComponentProviders.ImageLoaderProvider(appComponentParam);
    this.appManager = new AppComponentProviders.AppManagerProvider(appComponentParam);
    // Written out in full because the imported HomeTypePresenterFactory, from the module package,
    // has the same simple name.
    this.homeTypePresenter = dagger.internal.DoubleCheck.provider(com.solberen.carlifeuser.mvp.presenter.HomeTypePresenterFactory.create(contractModel, contractView, errorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(HomeTypeActivity activity) {
    // The first call creates the model, contract model, view and presenter; later calls on this
    // component hand back the same presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, homeTypePresenter.get());
  }

  /**
   * Both setters must be called before build(); an unset one makes build() throw.
   */
  public static final class Builder {
    /**
     * Null until homeTypeModule() sets it; build() rejects it while null.
     */
    private HomeTypeModule homeTypeModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    /**
     * Private constructor: builder() is the only way to get a Builder.
     */
    private Builder() {
    }

    public Builder homeTypeModule(HomeTypeModule homeTypeModule) {
      // Null is refused right away with a NullPointerException, before build() runs.
      this.homeTypeModule = dagger.internal.Preconditions.checkNotNull(homeTypeModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public HomeTypeComponent build() {
      // An unset value throws IllegalStateException with its type's name; the setters can come in
      // any order.
      dagger.internal.Preconditions.checkBuilderRequirement(homeTypeModule, HomeTypeModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new DaggerHomeTypeComponent(homeTypeModule, appComponent);
    }
  }
}
