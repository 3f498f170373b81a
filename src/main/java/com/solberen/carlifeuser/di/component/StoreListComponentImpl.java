package com.solberen.carlifeuser.di.component;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.StoreListContract;
import com.solberen.carlifeuser.mvp.model.StoreListModel;
import com.solberen.carlifeuser.mvp.model.StoreListModelFactory;
import com.solberen.carlifeuser.mvp.presenter.StoreListPresenter;
import com.solberen.carlifeuser.mvp.presenter.StoreListPresenterFactory;
import com.solberen.carlifeuser.mvp.ui.activity.StoreListActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Object graph for StoreListActivity. Unlike the splash graph, the view comes straight from the
 * builder instead of a module factory.
 */
public final class StoreListComponentImpl implements StoreListComponent {
  private javax.a.a_2<com.jess.arms.b.i> repositoryManager;

  private javax.a.a_2<com.google.gson.e> gson;

  private javax.a.a_2<Application> application;

  private javax.a.a_2<StoreListModel> storeListModel;

  private javax.a.a_2<StoreListContract.View2> storeListContract;

  private javax.a.a_2<RxErrorHandler> errorHandler;

  private javax.a.a_2<com.jess.arms.http.imageloader.c> imageLoader;

  private javax.a.a_2<com.jess.arms.b.d> appManager;

  private javax.a.a_2<StoreListPresenter> storeListPresenter;

  /**
   * Reached only through Builder.build(). storeListModuleParam is the View2 itself, not a module
   * object.
   */
  private StoreListComponentImpl(com.jess.arms.a.a.a_2 appComponentParam, StoreListContract.View2 storeListModuleParam) {

    initialize(appComponentParam, storeListModuleParam);

  }

  public static StoreListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory below receives the provider fields as they stand when it is called. Assigning
   * repositoryManager, gson or application after the model line would pass nulls into
   * StoreListModelFactory.
   */
  private void initialize(final com.jess.arms.a.a.a_2 appComponentParam,final StoreListContract.View2 storeListModuleParam) {

    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);

    this.gson = new GsonProvider(appComponentParam);

    this.application = new ApplicationProvider(appComponentParam);

    this.storeListModel = a.a.a_2.a(StoreListModelFactory.create(repositoryManager, gson, application));

    // The view instance passed to the builder is wrapped here so the presenter factory can take it
    // like any other provider.
    this.storeListContract = a.a.c.a(storeListModuleParam);

    this.errorHandler = new ErrorHandlerProvider(appComponentParam);

    this.imageLoader = new ImageLoaderProvider(appComponentParam);

    this.appManager = new AppManagerProvider(appComponentParam);

    // All six providers are assigned above this line. Keep any new dependency's assignment above
    // it too.
    this.storeListPresenter = a.a.a_2.a(StoreListPresenterFactory.create((javax.a.a_2) storeListModel, storeListContract, errorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(StoreListActivity activity) {
    injectStoreListActivity(activity);
  }

  /**
   * Sets only the presenter and returns the same activity.
   */
  private StoreListActivity injectStoreListActivity(StoreListActivity instance) {
    com.jess.arms.base.b_2.a(instance, storeListPresenter.b());
    return instance;
  }

  /**
   * Reached only through builder(). Both setters pass their argument through a.a.e.a before
   * storing it.
   */
  private static final class Builder implements StoreListComponent.Builder {
    private StoreListContract.View2 storeListModule;

    private com.jess.arms.a.a.a_2 appComponent;

    @Override
    public Builder storeListModule(StoreListContract.View2 storeListModule) {
      this.storeListModule = a.a.e.a(storeListModule);
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = a.a.e.a(appComponent);
      return this;
    }

    /**
     * Both storeListModule and appComponent must have been set before build(). Note the
     * constructor takes them in the reverse order.
     */
    @Override
    public StoreListComponent build() {
      a.a.e.a(storeListModule, StoreListContract.View2.class);
      a.a.e.a(appComponent, com.jess.arms.a.a.a_2.class);
      return new StoreListComponentImpl(appComponent, storeListModule);
    }
  }

  /**
   * Rereads appComponent.c() on every b() call. The message states that null is not an allowed
   * result.
   */
  private static class RepositoryManagerProvider implements javax.a.a_2<com.jess.arms.b.i> {
    private final com.jess.arms.a.a.a_2 appComponent;

    RepositoryManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.i b() {
      return a.a.e.a(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements javax.a.a_2<com.google.gson.e> {
    private final com.jess.arms.a.a.a_2 appComponent;

    GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.e b() {
      return a.a.e.a(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements javax.a.a_2<Application> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application b() {
      return a.a.e.a(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements javax.a.a_2<RxErrorHandler> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler b() {
      return a.a.e.a(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements javax.a.a_2<com.jess.arms.http.imageloader.c> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.c b() {
      return a.a.e.a(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements javax.a.a_2<com.jess.arms.b.d> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.d b() {
      return a.a.e.a(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
