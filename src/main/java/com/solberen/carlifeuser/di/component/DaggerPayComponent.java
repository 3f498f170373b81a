package com.solberen.carlifeuser.di.component;

import android.app.Application;

import com.solberen.carlifeuser.di.module.PayModule;
import com.solberen.carlifeuser.di.module.PayPresenterFactory;
import com.solberen.carlifeuser.di.module.PayViewFactory;
import com.solberen.carlifeuser.mvp.contract.PaymentContract;
import com.solberen.carlifeuser.mvp.model.PayModel;
import com.solberen.carlifeuser.mvp.model.PayModelFactory;
import com.solberen.carlifeuser.mvp.presenter.PayPresenter;
import com.solberen.carlifeuser.mvp.ui.activity.PayActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Object graph for PayActivity, built from one PayModule and the app component. The presenter is
 * built once, on the first inject, and kept for the life of this component.
 */
public final class DaggerPayComponent implements PayComponent {
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private javax.inject.Provider<com.google.gson.Gson> gson;

  private javax.inject.Provider<Application> application;

  private javax.inject.Provider<PayModel> payModel;

  private javax.inject.Provider<PaymentContract.Model> contractModel;

  private javax.inject.Provider<PaymentContract.View2> contractView;

  private javax.inject.Provider<RxErrorHandler> errorHandler;

  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManager;

  private javax.inject.Provider<PayPresenter> payPresenter;

  private DaggerPayComponent(PayModule payModuleParam, com.jess.arms.di.component.AppComponent appComponentParam) {
    initialize(payModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory keeps the providers as they stand when it is created, so every
   * field must be assigned before a later create() reads it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final PayModule payModuleParam, final com.jess.arms.di.component.AppComponent appComponentParam) {
    this.repositoryManager = new AppComponentProviders.RepositoryManagerProvider(appComponentParam);
    this.gson = new AppComponentProviders.GsonProvider(appComponentParam);
    this.application = new AppComponentProviders.ApplicationProvider(appComponentParam);
    this.payModel = dagger.internal.DoubleCheck.provider(PayModelFactory.create(repositoryManager, gson, application));
    // The module's factory hands the model on, typed as the contract.
    this.contractModel = dagger.internal.DoubleCheck.provider(PayPresenterFactory.create(payModuleParam, payModel));
    this.contractView = dagger.internal.DoubleCheck.provider(PayViewFactory.create(payModuleParam));
    this.errorHandler = new AppComponentProviders.ErrorHandlerProvider(appComponentParam);
    this.imageLoader = new AppComponentProviders.ImageLoaderProvider(appComponentParam);
    this.appManager = new AppComponentProviders.AppManagerProvider(appComponentParam);
    this.payPresenter = dagger.internal.DoubleCheck.provider(com.solberen.carlifeuser.mvp.presenter.PayPresenterFactory.create(contractModel, contractView, errorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(PayActivity activity) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, payPresenter.get());
  }

  /**
   * Both setters must be called before build(); an unset one makes build() throw.
   */
  public static final class Builder {
    private PayModule payModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    public Builder payModule(PayModule payModule) {
      this.payModule = dagger.internal.Preconditions.checkNotNull(payModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PayComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(payModule, PayModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new DaggerPayComponent(payModule, appComponent);
    }
  }
}
