/*
 * Dagger factory for SearchShoppingModel: the repository manager is handed to the constructor,
 * while SearchShoppingModelInjector writes Gson and Application afterwards, so both are still null
 * during that constructor.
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
public final class SearchShoppingModelFactory implements Factory {
  /**
   * Held as providers and read only in newSearchShoppingModel; their scoping decides whether
   * successive models share an instance.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  
  private final Provider<Gson> gsonProvider;
  
  private final Provider<Application> applicationProvider;
  
  @Override
  public SearchShoppingModel get() {
    return newSearchShoppingModel();
  }
  
  public SearchShoppingModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }
  
  public SearchShoppingModel newSearchShoppingModel() {
    // Construction comes first because the injector assigns fields on an existing object; nothing
    // here checks provider results for null.
    SearchShoppingModel searchShoppingModel = new SearchShoppingModel(this.repositoryManagerProvider.get());
    SearchShoppingModelInjector.setGson(searchShoppingModel, this.gsonProvider.get());
    SearchShoppingModelInjector.setApplication(searchShoppingModel, this.applicationProvider.get());
    return searchShoppingModel;
  }
  
  /**
   * Static entry point with the same effect as the constructor.
   */
  public static SearchShoppingModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SearchShoppingModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
