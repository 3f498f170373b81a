/*
 * Assembles the presenter for OrderDetailsActivity. An OrderDetailsModule provides the contract
 * model and view, and the app component provides the repository manager, Gson, Application, error
 * handler, image loader and app manager. The Builder takes both inputs, and build() hands them to
 * initialize(), which only links providers together. The first injectMembers() call makes the
 * presenter, and the presenter pulls its model, view and services through the same providers.
 * After construction nothing changes except the values cached inside the DoubleCheck wrappers.
 */
package com.solberen.carlifeuser.di.component;

import android.app.Application;

import com.solberen.carlifeuser.di.module.OrderDetailsModule;
import com.solberen.carlifeuser.di.module.OrderDetailsPresenterFactory;
import com.solberen.carlifeuser.di.module.OrderDetailsViewFactory;
import com.solberen.carlifeuser.mvp.contract.OrderDetailsContract;
import com.solberen.carlifeuser.mvp.model.OrderDetailsModel;
import com.solberen.carlifeuser.mvp.model.OrderDetailsModelFactory;
import com.solberen.carlifeuser.mvp.presenter.OrderDetailsPresenter;
import com.solberen.carlifeuser.mvp.ui.activity.OrderDetailsActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Object graph for OrderDetailsActivity, built from one OrderDetailsModule and the app component. The presenter is
 * built once, on the first inject, and kept for the life of this component.
 */
public final class DaggerOrderDetailsComponent implements OrderDetailsComponent {
  /**
   * Taken from the app component and given, as a provider, to the model factory.
   */
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private javax.inject.Provider<com.google.gson.Gson> gson;

  /**
   * The model factory and the presenter factory both read this one provider.
   */
  private javax.inject.Provider<Application> application;

  /**
   * DoubleCheck makes this one model per component: created on the first get() and reused
   * afterwards.
   */
  private javax.inject.Provider<OrderDetailsModel> orderDetailsModel;

  /**
   * The presenter receives the model through this contract-typed provider.
   */
  private javax.inject.Provider<OrderDetailsContract.Model> contractModel;

  private javax.inject.Provider<OrderDetailsContract.View2> contractView;

  private javax.inject.Provider<RxErrorHandler> errorHandler;

  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManager;

  private javax.inject.Provider<OrderDetailsPresenter> orderDetailsPresenter;

  /**
   * Reachable only through Builder.build(), which has already refused null inputs.
   */
  private DaggerOrderDetailsComponent(OrderDetailsModule orderDetailsModuleParam, com.jess.arms.di.component.AppComponent appComponentParam) {
    initialize(orderDetailsModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory keeps the providers as they stand when it is created, so every
   * field must be assigned before a later create() reads it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final OrderDetailsModule orderDetailsModuleParam, final com.jess.arms.di.component.AppComponent appComponentParam) {
    this.repositoryManager = new AppComponentProviders.RepositoryManagerProvider(appComponentParam);
    this.gson = new AppComponentProviders.GsonProvider(appComponentParam);
    this.application = new AppComponentProviders.ApplicationProvider(appComponentParam);
    // Creating the factory and the DoubleCheck wrapper builds no model yet; the first get() does
    // that, under a lock, so concurrent callers still share one instance.
    this.orderDetailsModel = dagger.internal.DoubleCheck.provider(OrderDetailsModelFactory.create(repositoryManager, gson, application));
    // The module's factory hands the model on, typed as the contract.
    this.contractModel = dagger.internal.DoubleCheck.provider(OrderDetailsPresenterFactory.create(orderDetailsModuleParam, orderDetailsModel));
    // Built from the module alone and cached per component, like the model.
    this.contractView = dagger.internal.DoubleCheck.provider(OrderDetailsViewFactory.create(orderDetailsModuleParam));
    // These three are not wrapped, so every get() asks the app component again.
    this.errorHandler = new AppComponentProviders.ErrorHandlerProvider(appComponentParam);
    this.imageLoader = new AppComponentProviders.ImageLoaderProvider(appComponentParam);
    this.appManager = new AppComponentProviders.AppManagerProvider(appComponentParam);
    // The argument order matters to the factory; application is the same provider that the model
    // factory received.
    this.orderDetailsPresenter = dagger.internal.DoubleCheck.provider(com.solberen.carlifeuser.mvp.presenter.OrderDetailsPresenterFactory.create(contractModel, contractView, errorHandler, application, imageLoader, appManager));
  }

  /**
   * The name injectMembers is the one the OrderDetailsComponent interface declares.
   */
  @Override
  public void injectMembers(OrderDetailsActivity activity) {
    // Trace: the first call builds the presenter, after contractModel, model, the three
    // app-component inputs, contractView and the three services. A second call on this component
    // reuses the cached presenter; another component would build a separate one.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, orderDetailsPresenter.get());
  }

  /**
   * Both setters must be called before build(); an unset one makes build() throw.
   */
  public static final class Builder {
    /**
     * Stays null until orderDetailsModule() is called.
     */
    private OrderDetailsModule orderDetailsModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument throws a NullPointerException here rather than later in build(); calling
     * again overwrites the earlier value.
     */
    public Builder orderDetailsModule(OrderDetailsModule orderDetailsModule) {
      this.orderDetailsModule = dagger.internal.Preconditions.checkNotNull(orderDetailsModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Every call returns a fresh component, so presenters are never shared between two builds.
     */
    public OrderDetailsComponent build() {
      // If the module setter was skipped, this throws IllegalStateException naming
      // OrderDetailsModule.
      dagger.internal.Preconditions.checkBuilderRequirement(orderDetailsModule, OrderDetailsModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new DaggerOrderDetailsComponent(orderDetailsModule, appComponent);
    }
  }
}
