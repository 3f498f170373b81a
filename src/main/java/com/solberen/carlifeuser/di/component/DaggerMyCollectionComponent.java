/*
 * Builds the presenter for MyCollectionActivity from two inputs: a MyCollectionModule, which
 * supplies the contract model and view, and the app component, which supplies the repository
 * manager, Gson, Application, error handler, image loader and app manager. A caller takes a
 * Builder, sets both inputs and calls build(). The private constructor then runs initialize(),
 * which links the providers without building the model, view or presenter. inject() pulls the
 * presenter, and that pulls the rest of the chain. All state sits in the provider fields, which
 * are fixed once initialize() returns.
 */
package com.solberen.carlifeuser.di.component;

import android.app.Application;

import com.solberen.carlifeuser.di.module.MyCollectionModule;
import com.solberen.carlifeuser.di.module.MyCollectionPresenterFactory;
import com.solberen.carlifeuser.di.module.MyCollectionViewFactory;
import com.solberen.carlifeuser.mvp.contract.PlainContract;
import com.solberen.carlifeuser.mvp.model.MyCollectionModel;
import com.solberen.carlifeuser.mvp.model.MyCollectionModel_Factory;
import com.solberen.carlifeuser.mvp.presenter.MyCollectionPresenter;
import com.solberen.carlifeuser.mvp.ui.activity.MyCollectionActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Object graph for MyCollectionActivity, built from one MyCollectionModule and the app component. The presenter is
 * built once, on the first inject, and kept for the life of this component.
 */
public final class DaggerMyCollectionComponent implements MyCollectionComponent {
  /**
   * Read from the app component; the model factory receives this provider, not a manager instance.
   */
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private javax.inject.Provider<com.google.gson.Gson> gson;

  /**
   * One provider with two consumers: both the model factory and the presenter factory receive it.
   */
  private javax.inject.Provider<Application> application;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the model and every later get() on this
   * component returns that same object.
   */
  private javax.inject.Provider<MyCollectionModel> myCollectionModel;

  /**
   * The presenter depends on this contract-typed provider, not on the concrete model provider.
   */
  private javax.inject.Provider<PlainContract.Model> contractModel;

  private javax.inject.Provider<PlainContract.View2> contractView;

  private javax.inject.Provider<RxErrorHandler> errorHandler;

  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManager;

  private javax.inject.Provider<MyCollectionPresenter> myCollectionPresenter;

  /**
   * Private, so a component comes only from Builder.build(), after both inputs have been checked.
   */
  private DaggerMyCollectionComponent(MyCollectionModule myCollectionModuleParam, com.jess.arms.di.component.AppComponent appComponentParam) {
    initialize(myCollectionModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory keeps the providers as they stand when it is created, so every
   * field must be assigned before a later create() reads it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final MyCollectionModule myCollectionModuleParam, final com.jess.arms.di.component.AppComponent appComponentParam) {
    this.repositoryManager = new AppComponentProviders.RepositoryManagerProvider(appComponentParam);
    this.gson = new AppComponentProviders.GsonProvider(appComponentParam);
    this.application = new AppComponentProviders.ApplicationProvider(appComponentParam);
    // DoubleCheck caches the first result under a lock, so two threads that call get() for the
    // first time at once still share one model.
    this.myCollectionModel = dagger.internal.DoubleCheck.provider(MyCollectionModel_Factory.create(repositoryManager, gson, application));
    // The module's factory hands the model on, typed as the contract.
    this.contractModel = dagger.internal.DoubleCheck.provider(MyCollectionPresenterFactory.create(myCollectionModuleParam, myCollectionModel));
    // Needs only the module instance and no app services; it is cached the same way as the model.
    this.contractView = dagger.internal.DoubleCheck.provider(MyCollectionViewFactory.create(myCollectionModuleParam));
    // These three are not wrapped, so each get() goes back to the app component, and whether it
    // returns the same instance depends on that side.
    this.errorHandler = new AppComponentProviders.ErrorHandlerProvider(appComponentParam);
    this.imageLoader = new AppComponentProviders.ImageLoaderProvider(appComponentParam);
    this.appManager = new AppComponentProviders.AppManagerProvider(appComponentParam);
    // The six providers go in this order; application is the same provider that the model factory
    // received.
    this.myCollectionPresenter = dagger.internal.DoubleCheck.provider(com.solberen.carlifeuser.mvp.presenter.MyCollectionPresenterFactory.create(contractModel, contractView, errorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(MyCollectionActivity activity) {
    // First call: presenter.get() runs the factory, which pulls contractModel (then model,
    // repositoryManager, gson and application), contractView and the three app services. A later
    // inject on this same component hands over the cached presenter; a new component builds a new
    // one.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, myCollectionPresenter.get());
  }

  /**
   * Both setters must be called before build(); an unset one makes build() throw.
   */
  public static final class Builder {
    /**
     * Null until its setter runs; build() checks it.
     */
    private MyCollectionModule myCollectionModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException at once on null; a second call replaces the
     * earlier module.
     */
    public Builder myCollectionModule(MyCollectionModule myCollectionModule) {
      this.myCollectionModule = dagger.internal.Preconditions.checkNotNull(myCollectionModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each call makes a new component with its own presenter, though two builds from one Builder
     * share the same module object.
     */
    public MyCollectionComponent build() {
      // Throws IllegalStateException, naming the class, if this setter was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(myCollectionModule, MyCollectionModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new DaggerMyCollectionComponent(myCollectionModule, appComponent);
    }
  }
}
