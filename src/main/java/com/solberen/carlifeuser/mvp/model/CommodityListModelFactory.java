/*
 * Dagger factory for CommodityListModel that passes the repository manager to the constructor and
 * then sets Gson and Application through CommodityListModelInjector, leaving both unset during the
 * constructor itself.
 */
package com.solberen.carlifeuser.mvp.model;

import dagger.internal.Factory;
import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;

/**
 * Creates a fresh model on every get() call; no instance is cached, and each provider is read once
 * per model.
 */
public final class CommodityListModelFactory implements Factory {
  /**
   * Held unread until newCommodityListModel; each provider's own scope decides whether successive
   * models get the same object.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  
  private final Provider<Gson> gsonProvider;
  
  private final Provider<Application> applicationProvider;
  
  @Override
  public CommodityListModel get() {
    return newCommodityListModel();
  }
  
  public CommodityListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }
  
  public CommodityListModel newCommodityListModel() {
    // Construction comes first, since the injector writes fields of an existing model; a null from
    // any provider is passed on as is.
    CommodityListModel commodityListModel = new CommodityListModel(this.repositoryManagerProvider.get());
    CommodityListModelInjector.setGson(commodityListModel, this.gsonProvider.get());
    CommodityListModelInjector.setApplication(commodityListModel, this.applicationProvider.get());
    return commodityListModel;
  }
  
  /**
   * Gives the same result as the public constructor.
   */
  public static CommodityListModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new CommodityListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
