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
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private javax.inject.Provider<com.google.gson.Gson> gson;

  private javax.inject.Provider<Application> application;

  private javax.inject.Provider<OrderDetailsModel> orderDetailsModel;

  private javax.inject.Provider<OrderDetailsContract.Model> contractModel;

  private javax.inject.Provider<OrderDetailsContract.View2> contractView;

  private javax.inject.Provider<RxErrorHandler> errorHandler;

  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManager;

  private javax.inject.Provider<OrderDetailsPresenter> orderDetailsPresenter;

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
    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
    this.gson = new GsonProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.orderDetailsModel = dagger.internal.DoubleCheck.provider(OrderDetailsModelFactory.create(repositoryManager, gson, application));
    // The module's factory hands the model on, typed as the contract.
    this.contractModel = dagger.internal.DoubleCheck.provider(OrderDetailsPresenterFactory.create(orderDetailsModuleParam, orderDetailsModel));
    this.contractView = dagger.internal.DoubleCheck.provider(OrderDetailsViewFactory.create(orderDetailsModuleParam));
    this.errorHandler = new ErrorHandlerProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    this.orderDetailsPresenter = dagger.internal.DoubleCheck.provider(com.solberen.carlifeuser.mvp.presenter.OrderDetailsPresenterFactory.create(contractModel, contractView, errorHandler, application, imageLoader, appManager));
  }

  @Override
  public void injectMembers(OrderDetailsActivity activity) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, orderDetailsPresenter.get());
  }

  /**
   * Both setters must be called before build(); an unset one makes build() throw.
   */
  public static final class Builder {
    private OrderDetailsModule orderDetailsModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    public Builder orderDetailsModule(OrderDetailsModule orderDetailsModule) {
      this.orderDetailsModule = dagger.internal.Preconditions.checkNotNull(orderDetailsModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderDetailsComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(orderDetailsModule, OrderDetailsModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new DaggerOrderDetailsComponent(orderDetailsModule, appComponent);
    }
  }

  /**
   * Each provider keeps only the app component and asks it again on every get(); nothing is
   * stored here.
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
