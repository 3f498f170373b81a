/*
 * Builds the object graph for StoreListActivity from the app-wide AppComponent and a
 * StoreListContract.View2 supplied through the builder's view() setter. initialize() assigns
 * providers in dependency order. First come forwarding providers that reread AppComponent on each
 * call, then the cached model, the view wrapped as a fixed instance, and finally a cached
 * presenter. inject() passes that presenter to the activity's base class, so one component always
 * injects the same presenter.
 */
package com.solberen.carlifeuser.di.component;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.StoreListContract;
import com.solberen.carlifeuser.mvp.model.StoreListModel;
import com.solberen.carlifeuser.mvp.model.StoreListModelFactory;
import com.solberen.carlifeuser.mvp.presenter.StoreListPresenter;
import com.solberen.carlifeuser.mvp.presenter.StoreListPresenterFactory;
import com.solberen.carlifeuser.mvp.ui.activity.StoreListActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StoreListComponentImpl implements StoreListComponent {
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private javax.inject.Provider<com.google.gson.Gson> gson;

  private javax.inject.Provider<Application> application;

  private javax.inject.Provider<StoreListModel> storeListModel;

  /**
   * Every get() on this provider returns exactly the object passed to Builder.view(); nothing is
   * created.
   */
  private javax.inject.Provider<StoreListContract.View2> storeListContract;

  private javax.inject.Provider<RxErrorHandler> errorHandler;

  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManager;

  private javax.inject.Provider<StoreListPresenter> storeListPresenter;

  /**
   * Takes appComponent first and the view second, matching the call in Builder.build().
   */
  private StoreListComponentImpl(com.jess.arms.di.component.AppComponent appComponentParam, StoreListContract.View2 storeListModuleParam) {

    initialize(appComponentParam, storeListModuleParam);

  }

  /**
   * Returns the interface type, so callers cannot name the private Builder class.
   */
  public static StoreListComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final com.jess.arms.di.component.AppComponent appComponentParam,final StoreListContract.View2 storeListModuleParam) {

    // Set before storeListModel, whose factory receives these three fields as they are at that
    // moment; an unassigned field would be passed as null.
    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);

    this.gson = new GsonProvider(appComponentParam);

    this.application = new ApplicationProvider(appComponentParam);

    // DoubleCheck makes the model a lazily created, single instance within this component.
    this.storeListModel = dagger.internal.DoubleCheck.provider(StoreListModelFactory.create(repositoryManager, gson, application));

    // InstanceFactory hands back this exact view on every get(); no caching wrapper is needed
    // because nothing is built.
    this.storeListContract = dagger.internal.InstanceFactory.create(storeListModuleParam);

    this.errorHandler = new ErrorHandlerProvider(appComponentParam);

    this.imageLoader = new ImageLoaderProvider(appComponentParam);

    this.appManager = new AppManagerProvider(appComponentParam);

    // The raw Provider cast removes the compile-time generic check on storeListModel, so a type
    // mismatch would only surface at runtime where the value is used. This needs all six providers
    // assigned above, and DoubleCheck keeps one presenter per component.
    this.storeListPresenter = dagger.internal.DoubleCheck.provider(StoreListPresenterFactory.create((javax.inject.Provider) storeListModel, storeListContract, errorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(StoreListActivity activity) {
    injectStoreListActivity(activity);
  }

  private StoreListActivity injectStoreListActivity(StoreListActivity instance) {
    // The first call builds the presenter and later calls reuse it, so every activity injected by
    // this component shares it.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, storeListPresenter.get());
    return instance;
  }

  /**
   * Reached only through builder(). Both setters pass their argument through Preconditions.checkNotNull before
   * storing it.
   */
  private static final class Builder implements StoreListComponent.Builder {
    private StoreListContract.View2 storeListModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    /**
     * Stores the View2 that initialize() wraps with InstanceFactory; a null argument fails here
     * with NullPointerException.
     */
    @Override
    public Builder view(StoreListContract.View2 storeListModule) {
      this.storeListModule = dagger.internal.Preconditions.checkNotNull(storeListModule);
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public StoreListComponent build() {
      // Fails with IllegalStateException naming the missing type if either setter was skipped,
      // before any provider is created.
      dagger.internal.Preconditions.checkBuilderRequirement(storeListModule, StoreListContract.View2.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new StoreListComponentImpl(appComponent, storeListModule);
    }
  }

  /**
   * Rereads appComponent.repositoryManager() on every get() call. The message states that null is not an allowed
   * result.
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

  /**
   * Forwards appComponent.gson() on each get(), rejecting a null result with the stated message.
   */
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

  /**
   * Forwards appComponent.application() on each get(); the same Application provider feeds both
   * the model and the presenter.
   */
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

  /**
   * Forwards appComponent.rxErrorHandler() on each get(), under the same non-null rule.
   */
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

  /**
   * Forwards appComponent.imageLoader() on each get(), under the same non-null rule.
   */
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

  /**
   * Forwards appComponent.appManager() on each get(), under the same non-null rule.
   */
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
