/*
 * Sets up the presenter for SearchShoppingActivity. A SearchShoppingModule provides the contract
 * model and view, while the app component provides the repository manager, Gson, Application,
 * error handler, image loader and app manager. Builder collects both inputs, and build() passes
 * them to a private constructor, whose initialize() links providers but creates nothing. inject()
 * asks for the presenter, and that request builds the model and view once per component. The
 * provider fields form all of the component's state and are set only in initialize().
 */
package com.solberen.carlifeuser.di.component;

import android.app.Application;

import com.solberen.carlifeuser.di.module.SearchShoppingModule;
import com.solberen.carlifeuser.di.module.SearchShoppingPresenterFactory;
import com.solberen.carlifeuser.di.module.SearchShoppingViewFactory;
import com.solberen.carlifeuser.mvp.contract.RedeemListContract;
import com.solberen.carlifeuser.mvp.model.SearchShoppingModel;
import com.solberen.carlifeuser.mvp.model.SearchShoppingModelFactory;
import com.solberen.carlifeuser.mvp.presenter.SearchShoppingPresenter;
import com.solberen.carlifeuser.mvp.ui.activity.SearchShoppingActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Object graph for SearchShoppingActivity, built from one SearchShoppingModule and the app component. The presenter is
 * built once, on the first inject, and kept for the life of this component.
 */
public final class DaggerSearchShoppingComponent implements SearchShoppingComponent {
  /**
   * Provided by the app component; the model factory receives this provider rather than a manager.
   */
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private javax.inject.Provider<com.google.gson.Gson> gson;

  /**
   * Both the model factory and the presenter factory use this same provider.
   */
  private javax.inject.Provider<Application> application;

  /**
   * DoubleCheck-wrapped: the model is built on the first get() and reused by every later one on
   * this component.
   */
  private javax.inject.Provider<SearchShoppingModel> searchShoppingModel;

  /**
   * The presenter sees the model only through this contract type.
   */
  private javax.inject.Provider<RedeemListContract.Model> contractModel;

  private javax.inject.Provider<RedeemListContract.View2> contractView;

  private javax.inject.Provider<RxErrorHandler> errorHandler;

  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManager;

  private javax.inject.Provider<SearchShoppingPresenter> searchShoppingPresenter;

  /**
   * Private, so every instance passes through Builder.build() and its null checks.
   */
  private DaggerSearchShoppingComponent(SearchShoppingModule searchShoppingModuleParam, com.jess.arms.di.component.AppComponent appComponentParam) {
    initialize(searchShoppingModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory keeps the providers as they stand when it is created, so every
   * field must be assigned before a later create() reads it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SearchShoppingModule searchShoppingModuleParam, final com.jess.arms.di.component.AppComponent appComponentParam) {
    this.repositoryManager = new AppComponentProviders.RepositoryManagerProvider(appComponentParam);
    this.gson = new AppComponentProviders.GsonProvider(appComponentParam);
    this.application = new AppComponentProviders.ApplicationProvider(appComponentParam);
    // DoubleCheck uses a lock only while the first instance is created, so threads racing on the
    // first get() still receive one model.
    this.searchShoppingModel = dagger.internal.DoubleCheck.provider(SearchShoppingModelFactory.create(repositoryManager, gson, application));
    // The module's factory hands the model on, typed as the contract.
    this.contractModel = dagger.internal.DoubleCheck.provider(SearchShoppingPresenterFactory.create(searchShoppingModuleParam, searchShoppingModel));
    // Takes only the module; it is cached per component so the presenter and any later lookup see
    // the same view.
    this.contractView = dagger.internal.DoubleCheck.provider(SearchShoppingViewFactory.create(searchShoppingModuleParam));
    // Not cached by this component: each get() reaches into the app component again.
    this.errorHandler = new AppComponentProviders.ErrorHandlerProvider(appComponentParam);
    this.imageLoader = new AppComponentProviders.ImageLoaderProvider(appComponentParam);
    this.appManager = new AppComponentProviders.AppManagerProvider(appComponentParam);
    // The factory takes six providers in this order; application is the same provider that the
    // model factory received.
    this.searchShoppingPresenter = dagger.internal.DoubleCheck.provider(com.solberen.carlifeuser.mvp.presenter.SearchShoppingPresenterFactory.create(contractModel, contractView, errorHandler, application, imageLoader, appManager));
  }

  /**
   * Implements the SearchShoppingComponent interface.
   */
  @Override
  public void inject(SearchShoppingActivity activity) {
    // On the first call, get() builds the presenter: contractModel pulls model, which pulls
    // repositoryManager, gson and application; then contractView and the three services. Later
    // calls on this component reuse the cached presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, searchShoppingPresenter.get());
  }

  /**
   * Both setters must be called before build(); an unset one makes build() throw.
   */
  public static final class Builder {
    /**
     * Null until searchShoppingModule() is called; build() checks it.
     */
    private SearchShoppingModule searchShoppingModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * checkNotNull fails fast with a NullPointerException; calling the setter again replaces the
     * stored module.
     */
    public Builder searchShoppingModule(SearchShoppingModule searchShoppingModule) {
      this.searchShoppingModule = dagger.internal.Preconditions.checkNotNull(searchShoppingModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each build yields a separate component, so two builds mean two presenters, even with the
     * same module.
     */
    public SearchShoppingComponent build() {
      // Throws IllegalStateException, naming SearchShoppingModule, if its setter was skipped.
      dagger.internal.Preconditions.checkBuilderRequirement(searchShoppingModule, SearchShoppingModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new DaggerSearchShoppingComponent(searchShoppingModule, appComponent);
    }
  }
}
