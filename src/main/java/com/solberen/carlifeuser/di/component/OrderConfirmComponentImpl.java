/*
 * Builds the object graph that gives OrderConfirmActivity its presenter. The Builder collects one
 * OrderConfirmModule and the app-wide AppComponent, and build() checks that both are set before
 * calling the constructor. The constructor runs initialize(), which wires the providers in
 * dependency order: first the app services read through AppComponent, then the model, then the
 * contract model and view from the module, and last the presenter. inject() then asks the
 * presenter provider for its instance and writes it into the activity through
 * BaseActivity_MembersInjector.
 */
package com.solberen.carlifeuser.di.component;

import android.app.Application;

import com.solberen.carlifeuser.di.module.OrderConfirmModule;
import com.solberen.carlifeuser.di.module.OrderConfirmPresenterFactory;
import com.solberen.carlifeuser.di.module.OrderConfirmViewFactory;
import com.solberen.carlifeuser.mvp.contract.OrderPayContract;
import com.solberen.carlifeuser.mvp.model.OrderConfirmModel;
import com.solberen.carlifeuser.mvp.model.OrderConfirmModelFactory;
import com.solberen.carlifeuser.mvp.presenter.OrderConfirmPresenter;
import com.solberen.carlifeuser.mvp.ui.activity.OrderConfirmActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Object graph for OrderConfirmActivity, built from one OrderConfirmModule and the app component. The presenter is
 * built once, on the first inject, and kept for the life of this component.
 */
public final class OrderConfirmComponentImpl implements OrderConfirmComponent {
  /**
   * The app-service providers (this one, gson, application, errorHandler, imageLoader, appManager)
   * are not wrapped in DoubleCheck here, so each get() goes through the AppComponentProviders
   * adapter to the app component.
   */
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private javax.inject.Provider<com.google.gson.Gson> gson;

  private javax.inject.Provider<Application> application;

  /**
   * Wrapped in DoubleCheck, like contractModel, contractView and orderConfirmPresenter, so each of
   * these is created at most once per component instance.
   */
  private javax.inject.Provider<OrderConfirmModel> orderConfirmModel;

  private javax.inject.Provider<OrderPayContract.Model> contractModel;

  private javax.inject.Provider<OrderPayContract.View2> contractView;

  private javax.inject.Provider<RxErrorHandler> errorHandler;

  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManager;

  private javax.inject.Provider<OrderConfirmPresenter> orderConfirmPresenter;

  /**
   * Only Builder.build() calls this, and it does so after both builder requirements pass, so
   * neither parameter is null here.
   */
  private OrderConfirmComponentImpl(OrderConfirmModule orderConfirmModuleParam, com.jess.arms.di.component.AppComponent appComponentParam) {
    initialize(orderConfirmModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory keeps the providers as they stand when it is created, so every
   * field must be assigned before a later create() reads it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final OrderConfirmModule orderConfirmModuleParam, final com.jess.arms.di.component.AppComponent appComponentParam) {
    this.repositoryManager = new AppComponentProviders.RepositoryManagerProvider(appComponentParam);
    this.gson = new AppComponentProviders.GsonProvider(appComponentParam);
    this.application = new AppComponentProviders.ApplicationProvider(appComponentParam);
    // Reads repositoryManager, gson and application as they stand now, which is why those three
    // are assigned on the lines just above.
    this.orderConfirmModel = dagger.internal.DoubleCheck.provider(OrderConfirmModelFactory.create(repositoryManager, gson, application));
    // The module's factory hands the model on, typed as the contract.
    this.contractModel = dagger.internal.DoubleCheck.provider(OrderConfirmPresenterFactory.create(orderConfirmModuleParam, orderConfirmModel));
    // Built from the module alone, so it has no ordering dependency on the other providers.
    this.contractView = dagger.internal.DoubleCheck.provider(OrderConfirmViewFactory.create(orderConfirmModuleParam));
    this.errorHandler = new AppComponentProviders.ErrorHandlerProvider(appComponentParam);
    this.imageLoader = new AppComponentProviders.ImageLoaderProvider(appComponentParam);
    this.appManager = new AppComponentProviders.AppManagerProvider(appComponentParam);
    // Fully qualified because the module package also has a class named
    // OrderConfirmPresenterFactory, imported above. This line comes last because it reads six
    // providers that must all be assigned already.
    this.orderConfirmPresenter = dagger.internal.DoubleCheck.provider(com.solberen.carlifeuser.mvp.presenter.OrderConfirmPresenterFactory.create(contractModel, contractView, errorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(OrderConfirmActivity activity) {
    // Because the provider is memoised, a second inject() on the same component, even for another
    // activity, receives the same presenter object.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, orderConfirmPresenter.get());
  }

  /**
   * Both setters must be called before build(); an unset one makes build() throw.
   */
  public static final class Builder {
    private OrderConfirmModule orderConfirmModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    public Builder orderConfirmModule(OrderConfirmModule orderConfirmModule) {
      // checkNotNull throws NullPointerException as soon as null is passed, so a null argument
      // fails here rather than in build().
      this.orderConfirmModule = dagger.internal.Preconditions.checkNotNull(orderConfirmModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderConfirmComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class when the
      // setter was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(orderConfirmModule, OrderConfirmModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new OrderConfirmComponentImpl(orderConfirmModule, appComponent);
    }
  }
}
