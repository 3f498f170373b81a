/*
 * Produces the presenter for OrderCompletedActivity. An OrderCompletedModule gives the contract
 * model and view, and the app component gives the repository manager, Gson, Application, error
 * handler, image loader and app manager. The Builder gathers both inputs, and build() calls a
 * private constructor whose initialize() links the providers without building anything. inject()
 * asks for the presenter; that single request makes the model and view, which are then cached for
 * the life of the component. Apart from those cached values, the fields never change after
 * initialize().
 */
package com.solberen.carlifeuser.di.component;

import android.app.Application;

import com.solberen.carlifeuser.di.module.OrderCompletedModule;
import com.solberen.carlifeuser.di.module.OrderCompletedPresenterFactory;
import com.solberen.carlifeuser.di.module.OrderCompletedViewFactory;
import com.solberen.carlifeuser.mvp.contract.OrderListContract;
import com.solberen.carlifeuser.mvp.model.OrderCompletedModel;
import com.solberen.carlifeuser.mvp.model.OrderCompletedModelFactory;
import com.solberen.carlifeuser.mvp.presenter.OrderCompletedPresenter;
import com.solberen.carlifeuser.mvp.ui.activity.OrderCompletedActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Object graph for OrderCompletedActivity, built from one OrderCompletedModule and the app component. The presenter is
 * built once, on the first inject, and kept for the life of this component.
 */
public final class OrderCompletedComponentImpl implements OrderCompletedComponent {
  /**
   * From the app component; the model factory keeps this provider and uses it when the model is
   * first built.
   */
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private javax.inject.Provider<com.google.gson.Gson> gson;

  /**
   * Shared by the model factory and the presenter factory, which receive the same provider.
   */
  private javax.inject.Provider<Application> application;

  /**
   * A DoubleCheck wrapper, so the model is made on the first get() and returned unchanged
   * afterwards.
   */
  private javax.inject.Provider<OrderCompletedModel> orderCompletedModel;

  /**
   * The presenter receives the model through this contract type rather than the concrete class.
   */
  private javax.inject.Provider<OrderListContract.Model> contractModel;

  private javax.inject.Provider<OrderListContract.View2> contractView;

  private javax.inject.Provider<RxErrorHandler> errorHandler;

  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManager;

  private javax.inject.Provider<OrderCompletedPresenter> orderCompletedPresenter;

  /**
   * Private, so the Builder's null checks always run before any component exists.
   */
  private OrderCompletedComponentImpl(OrderCompletedModule orderCompletedModuleParam, com.jess.arms.di.component.AppComponent appComponentParam) {
    initialize(orderCompletedModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory keeps the providers as they stand when it is created, so every
   * field must be assigned before a later create() reads it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final OrderCompletedModule orderCompletedModuleParam, final com.jess.arms.di.component.AppComponent appComponentParam) {
    this.repositoryManager = new AppComponentProviders.RepositoryManagerProvider(appComponentParam);
    this.gson = new AppComponentProviders.GsonProvider(appComponentParam);
    this.application = new AppComponentProviders.ApplicationProvider(appComponentParam);
    // DoubleCheck creates under a lock only the first time, so simultaneous first callers still
    // share one model.
    this.orderCompletedModel = dagger.internal.DoubleCheck.provider(OrderCompletedModelFactory.create(repositoryManager, gson, application));
    // The module's factory hands the model on, typed as the contract.
    this.contractModel = dagger.internal.DoubleCheck.provider(OrderCompletedPresenterFactory.create(orderCompletedModuleParam, orderCompletedModel));
    // Built from the module instance alone; one view is cached per component.
    this.contractView = dagger.internal.DoubleCheck.provider(OrderCompletedViewFactory.create(orderCompletedModuleParam));
    // These three are not wrapped, so each get() reaches the app component, and the app side
    // decides whether the instance repeats.
    this.errorHandler = new AppComponentProviders.ErrorHandlerProvider(appComponentParam);
    this.imageLoader = new AppComponentProviders.ImageLoaderProvider(appComponentParam);
    this.appManager = new AppComponentProviders.AppManagerProvider(appComponentParam);
    // The six providers must keep this order; application is the same provider that the model
    // factory received.
    this.orderCompletedPresenter = dagger.internal.DoubleCheck.provider(com.solberen.carlifeuser.mvp.presenter.OrderCompletedPresenterFactory.create(contractModel, contractView, errorHandler, application, imageLoader, appManager));
  }

  /**
   * Implements the OrderCompletedComponent interface.
   */
  @Override
  public void inject(OrderCompletedActivity activity) {
    // Example: the first inject builds contractModel (model, then repositoryManager, gson and
    // application), contractView, the three services and then the presenter. A second inject on
    // this component skips all of that and reuses the cached presenter; a new component starts
    // over.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, orderCompletedPresenter.get());
  }

  /**
   * Both setters must be called before build(); an unset one makes build() throw.
   */
  public static final class Builder {
    /**
     * Null until its setter runs; build() refuses to proceed while it is still null.
     */
    private OrderCompletedModule orderCompletedModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException immediately on null; the last successful call
     * wins.
     */
    public Builder orderCompletedModule(OrderCompletedModule orderCompletedModule) {
      this.orderCompletedModule = dagger.internal.Preconditions.checkNotNull(orderCompletedModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each call builds a fresh component, so separate builds never share a presenter.
     */
    public OrderCompletedComponent build() {
      // Throws IllegalStateException naming OrderCompletedModule if that setter was skipped.
      dagger.internal.Preconditions.checkBuilderRequirement(orderCompletedModule, OrderCompletedModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new OrderCompletedComponentImpl(orderCompletedModule, appComponent);
    }
  }
}
