/*
 * Builds the commodity list screen's graph from the app component and a
 * StoreProductContract.View2, and hands that screen its presenter. initialize() wraps the app
 * component's accessors as providers, then builds a CommodityListModel from repository manager,
 * Gson and Application, and a CommodityListPresenter from that model, the view and the other app
 * services. DoubleCheck makes the model and the presenter each come into being once, on first
 * get(), and be shared by every later inject on the same component.
 */
package com.solberen.carlifeuser.di.component;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.StoreProductContract;
import com.solberen.carlifeuser.mvp.model.CommodityListModel;
import com.solberen.carlifeuser.mvp.model.CommodityListModelFactory;
import com.solberen.carlifeuser.mvp.presenter.CommodityListPresenter;
import com.solberen.carlifeuser.mvp.presenter.CommodityListPresenterFactory;
import com.solberen.carlifeuser.mvp.ui.activity.CommodityListActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Object graph for CommodityListActivity. As in the store list graph, the view comes straight from
 * the builder instead of a module.
 */
public final class DaggerCommodityListComponent implements CommodityListComponent {
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private javax.inject.Provider<com.google.gson.Gson> gson;

  private javax.inject.Provider<Application> application;

  private javax.inject.Provider<CommodityListModel> commodityListModel;

  /**
   * Holds the exact view object given to the builder; InstanceFactory returns it unchanged on
   * every get().
   */
  private javax.inject.Provider<StoreProductContract.View2> contractView;

  private javax.inject.Provider<RxErrorHandler> errorHandler;

  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManager;

  private javax.inject.Provider<CommodityListPresenter> commodityListPresenter;

  /**
   * Private: builder().build() is the only caller, and it has already checked both values.
   */
  private DaggerCommodityListComponent(com.jess.arms.di.component.AppComponent appComponentParam, StoreProductContract.View2 viewParam) {
    initialize(appComponentParam, viewParam);
  }

  /**
   * Returns it as CommodityListComponent.Builder; the concrete Builder class is private.
   */
  public static CommodityListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory keeps the providers as they stand when it is created, so every
   * field must be assigned before a later create() reads it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final com.jess.arms.di.component.AppComponent appComponentParam, final StoreProductContract.View2 viewParam) {
    this.repositoryManager = new AppComponentProviders.RepositoryManagerProvider(appComponentParam);
    this.gson = new AppComponentProviders.GsonProvider(appComponentParam);
    this.application = new AppComponentProviders.ApplicationProvider(appComponentParam);
    this.commodityListModel = dagger.internal.DoubleCheck.provider(CommodityListModelFactory.create(repositoryManager, gson, application));
    this.contractView = dagger.internal.InstanceFactory.create(viewParam);
    this.errorHandler = new AppComponentProviders.ErrorHandlerProvider(appComponentParam);
    this.imageLoader = new AppComponentProviders.ImageLoaderProvider(appComponentParam);
    this.appManager = new AppComponentProviders.AppManagerProvider(appComponentParam);
    // The raw cast lets the CommodityListModel provider stand for the contract's model provider.
    this.commodityListPresenter = dagger.internal.DoubleCheck.provider(CommodityListPresenterFactory.create((javax.inject.Provider) commodityListModel, contractView, errorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(CommodityListActivity activity) {
    // The first inject creates the model and presenter; any later inject through this component,
    // even into a new activity, receives the same presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, commodityListPresenter.get());
  }

  /**
   * Both setters must be called before build(); an unset one makes build() throw.
   */
  private static final class Builder implements CommodityListComponent.Builder {
    /**
     * Null until view() is called; build() refuses to run while it is.
     */
    private StoreProductContract.View2 view;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Builder view(StoreProductContract.View2 view) {
      // A null argument throws a NullPointerException here, at the call, rather than in build().
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CommodityListComponent build() {
      // Each check throws IllegalStateException naming the missing type; the setters may be called
      // in any order.
      dagger.internal.Preconditions.checkBuilderRequirement(view, StoreProductContract.View2.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      // The constructor takes the app component first, the reverse of the builder's check order.
      return new DaggerCommodityListComponent(appComponent, view);
    }
  }
}
