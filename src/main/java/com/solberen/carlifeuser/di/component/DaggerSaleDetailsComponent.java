/*
 * Produces the presenter for SaleDetailsActivity. A SaleDetailsModule contributes the contract
 * model and view, and the app component contributes the repository manager, Gson, Application,
 * error handler, image loader and app manager. A caller takes a Builder, supplies both inputs and
 * calls build(). The constructor runs initialize(), which chains the providers without creating
 * any of their objects. injectMembers() later pulls the presenter, and that request travels down
 * the chain.
 */
package com.solberen.carlifeuser.di.component;

import android.app.Application;

import com.solberen.carlifeuser.di.module.SaleDetailsModule;
import com.solberen.carlifeuser.di.module.SaleDetailsPresenterFactory;
import com.solberen.carlifeuser.di.module.SaleDetailsViewFactory;
import com.solberen.carlifeuser.mvp.contract.StubContract;
import com.solberen.carlifeuser.mvp.model.SaleDetailsModel;
import com.solberen.carlifeuser.mvp.model.SaleDetailsModelFactory;
import com.solberen.carlifeuser.mvp.presenter.SaleDetailsPresenter;
import com.solberen.carlifeuser.mvp.ui.activity.SaleDetailsActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Object graph for SaleDetailsActivity, built from one SaleDetailsModule and the app component. The presenter is
 * built once, on the first inject, and kept for the life of this component.
 */
public final class DaggerSaleDetailsComponent implements SaleDetailsComponent {
  /**
   * Backed by the app component; the model factory keeps this provider and calls it when the model
   * is first built.
   */
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private javax.inject.Provider<com.google.gson.Gson> gson;

  /**
   * Passed to both the model factory and the presenter factory.
   */
  private javax.inject.Provider<Application> application;

  /**
   * Cached by DoubleCheck: the first get() builds the model and later calls return that same
   * object.
   */
  private javax.inject.Provider<SaleDetailsModel> saleDetailsModel;

  /**
   * Gives the presenter the model, typed by the contract rather than the concrete class.
   */
  private javax.inject.Provider<StubContract.Model> contractModel;

  private javax.inject.Provider<StubContract.View2> contractView;

  private javax.inject.Provider<RxErrorHandler> errorHandler;

  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManager;

  private javax.inject.Provider<SaleDetailsPresenter> saleDetailsPresenter;

  /**
   * Only build() calls this, once both inputs are known to be non-null.
   */
  private DaggerSaleDetailsComponent(SaleDetailsModule saleDetailsModuleParam, com.jess.arms.di.component.AppComponent appComponentParam) {
    initialize(saleDetailsModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory keeps the providers as they stand when it is created, so every
   * field must be assigned before a later create() reads it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SaleDetailsModule saleDetailsModuleParam, final com.jess.arms.di.component.AppComponent appComponentParam) {
    this.repositoryManager = new AppComponentProviders.RepositoryManagerProvider(appComponentParam);
    this.gson = new AppComponentProviders.GsonProvider(appComponentParam);
    this.application = new AppComponentProviders.ApplicationProvider(appComponentParam);
    // DoubleCheck guards the first creation with a lock, so a race on the first get() still gives
    // one model.
    this.saleDetailsModel = dagger.internal.DoubleCheck.provider(SaleDetailsModelFactory.create(repositoryManager, gson, application));
    // The module's factory hands the model on, typed as the contract.
    this.contractModel = dagger.internal.DoubleCheck.provider(SaleDetailsPresenterFactory.create(saleDetailsModuleParam, saleDetailsModel));
    // Depends only on the module instance; one view is kept per component.
    this.contractView = dagger.internal.DoubleCheck.provider(SaleDetailsViewFactory.create(saleDetailsModuleParam));
    // These three are left uncached here, so each get() goes back to the app component.
    this.errorHandler = new AppComponentProviders.ErrorHandlerProvider(appComponentParam);
    this.imageLoader = new AppComponentProviders.ImageLoaderProvider(appComponentParam);
    this.appManager = new AppComponentProviders.AppManagerProvider(appComponentParam);
    // Six providers in a fixed order; application is the same provider that the model factory
    // received.
    this.saleDetailsPresenter = dagger.internal.DoubleCheck.provider(com.solberen.carlifeuser.mvp.presenter.SaleDetailsPresenterFactory.create(contractModel, contractView, errorHandler, application, imageLoader, appManager));
  }

  /**
   * The name injectMembers is what the SaleDetailsComponent interface requires.
   */
  @Override
  public void injectMembers(SaleDetailsActivity activity) {
    // Example: on the first call the presenter factory pulls contractModel (then model, then the
    // app-component inputs), contractView and the services. A repeat call on this component
    // returns the cached presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, saleDetailsPresenter.get());
  }

  /**
   * Both setters must be called before build(); an unset one makes build() throw.
   */
  public static final class Builder {
    /**
     * Null until saleDetailsModule() sets it.
     */
    private SaleDetailsModule saleDetailsModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException; a repeat call keeps only the newer module.
     */
    public Builder saleDetailsModule(SaleDetailsModule saleDetailsModule) {
      this.saleDetailsModule = dagger.internal.Preconditions.checkNotNull(saleDetailsModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Every call creates a new component and, with it, a new presenter.
     */
    public SaleDetailsComponent build() {
      // Throws IllegalStateException naming the class if this setter was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(saleDetailsModule, SaleDetailsModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new DaggerSaleDetailsComponent(saleDetailsModule, appComponent);
    }
  }
}
