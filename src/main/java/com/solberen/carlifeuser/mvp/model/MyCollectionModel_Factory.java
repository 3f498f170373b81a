/*
 * Dagger factory for MyCollectionModel. get constructs a new model from the repository manager,
 * then fills its gson and application fields through MyCollectionModel_MembersInjector.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

public final class MyCollectionModel_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public MyCollectionModel_Factory(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Providers are queried on every call, and both fields are set only after MyCollectionModel's
   * constructor has run.
   */
  public MyCollectionModel get() {
    MyCollectionModel instance = new MyCollectionModel(repositoryManagerProvider.get());
    MyCollectionModel_MembersInjector.injectGson(instance, gsonProvider.get());
    MyCollectionModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Just stores the providers. Building the model is left to get.
   */
  public static MyCollectionModel_Factory create(
      javax.inject.Provider<IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new MyCollectionModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
