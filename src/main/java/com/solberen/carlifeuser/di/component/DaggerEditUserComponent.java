/*
 * Builds the edit-user screen's graph: EditUserModule supplies the view and the contract-typed
 * model, and the app component supplies repository manager, Gson, Application, error handler,
 * image loader and app manager. initialize() assigns providers in dependency order, ending with
 * the EditUserPresenter that inject() places on the activity through MVPArms' BaseActivity
 * injector. Model, contract model and view are each wrapped in DoubleCheck, so each is made once
 * per component.
 */
package com.solberen.carlifeuser.di.component;

import android.app.Application;

import com.solberen.carlifeuser.di.module.EditUserModule;
import com.solberen.carlifeuser.di.module.EditUserPresenterFactory;
import com.solberen.carlifeuser.di.module.EditUserViewFactory;
import com.solberen.carlifeuser.mvp.contract.SexContract;
import com.solberen.carlifeuser.mvp.model.EditUserModel;
import com.solberen.carlifeuser.mvp.model.EditUserModelFactory;
import com.solberen.carlifeuser.mvp.presenter.EditUserPresenter;
import com.solberen.carlifeuser.mvp.ui.activity.EditUserActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Object graph for EditUserActivity, built from one EditUserModule and the app component. The presenter is
 * built once, on the first inject, and kept for the life of this component.
 */
public final class DaggerEditUserComponent implements EditUserComponent {
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private javax.inject.Provider<com.google.gson.Gson> gson;

  private javax.inject.Provider<Application> application;

  /**
   * Read only by contractModel below; the presenter receives the model only as SexContract.Model.
   */
  private javax.inject.Provider<EditUserModel> editUserModel;

  private javax.inject.Provider<SexContract.Model> contractModel;

  /**
   * The module is asked for the view only on the first get(); later reads reuse that object.
   */
  private javax.inject.Provider<SexContract.View2> contractView;

  private javax.inject.Provider<RxErrorHandler> errorHandler;

  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManager;

  private javax.inject.Provider<EditUserPresenter> editUserPresenter;

  /**
   * Private: reached only through builder().build(), after both inputs are checked.
   */
  private DaggerEditUserComponent(EditUserModule editUserModuleParam, com.jess.arms.di.component.AppComponent appComponentParam) {
    initialize(editUserModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory keeps the providers as they stand when it is created, so every
   * field must be assigned before a later create() reads it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final EditUserModule editUserModuleParam, final com.jess.arms.di.component.AppComponent appComponentParam) {
    this.repositoryManager = new AppComponentProviders.RepositoryManagerProvider(appComponentParam);
    this.gson = new AppComponentProviders.GsonProvider(appComponentParam);
    this.application = new AppComponentProviders.ApplicationProvider(appComponentParam);
    this.editUserModel = dagger.internal.DoubleCheck.provider(EditUserModelFactory.create(repositoryManager, gson, application));
    // The module's factory hands the model on, typed as the contract.
    this.contractModel = dagger.internal.DoubleCheck.provider(EditUserPresenterFactory.create(editUserModuleParam, editUserModel));
    this.contractView = dagger.internal.DoubleCheck.provider(EditUserViewFactory.create(editUserModuleParam));
    this.errorHandler = new AppComponentProviders.ErrorHandlerProvider(appComponentParam);
    this.imageLoader = new AppComponentProviders.ImageLoaderProvider(appComponentParam);
    this.appManager = new AppComponentProviders.AppManagerProvider(appComponentParam);
    // The full name is required: the imported EditUserPresenterFactory from the module package
    // shares this simple name and makes the contract model.
    this.editUserPresenter = dagger.internal.DoubleCheck.provider(com.solberen.carlifeuser.mvp.presenter.EditUserPresenterFactory.create(contractModel, contractView, errorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(EditUserActivity activity) {
    // On first inject this creates model, contract model, view and presenter in turn; later
    // injects through this component reuse the same presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, editUserPresenter.get());
  }

  /**
   * Both setters must be called before build(); an unset one makes build() throw.
   */
  public static final class Builder {
    /**
     * Null until editUserModule() is called; build() checks it.
     */
    private EditUserModule editUserModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    /**
     * Private, so builder() is the only way to get one.
     */
    private Builder() {
    }

    public Builder editUserModule(EditUserModule editUserModule) {
      // A null module throws a NullPointerException at this call, not later in build().
      this.editUserModule = dagger.internal.Preconditions.checkNotNull(editUserModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public EditUserComponent build() {
      // A missing value makes build() throw IllegalStateException naming its type; the two setters
      // can be called in either order.
      dagger.internal.Preconditions.checkBuilderRequirement(editUserModule, EditUserModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      // Arguments follow the constructor's order: module, then app component.
      return new DaggerEditUserComponent(editUserModule, appComponent);
    }
  }
}
