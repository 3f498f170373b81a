/*
 * Dagger factory for StoreListModel: its constructor receives the repository manager, and
 * StoreListModelInjector then writes Gson and Application, so the constructor sees neither.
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
public final class StoreListModelFactory implements Factory {
  /**
   * These providers are read only in newStoreListModel, and their scoping decides whether models
   * share an instance.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  
  private final Provider<Gson> gsonProvider;
  
  private final Provider<Application> applicationProvider;
  
  @Override
  public StoreListModel get() {
    return newStoreListModel();
  }
  
  public StoreListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }
  
  public StoreListModel newStoreListModel() {
    // Injection writes fields of an existing object, so it must follow construction; provider
    // nulls pass through as is.
    StoreListModel storeListModel = new StoreListModel(this.repositoryManagerProvider.get());
    StoreListModelInjector.setGson(storeListModel, this.gsonProvider.get());
    StoreListModelInjector.setApplication(storeListModel, this.applicationProvider.get());
    return storeListModel;
  }
  
  /**
   * Static form of the constructor.
   */
  public static StoreListModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new StoreListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
