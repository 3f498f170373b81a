/*
 * Dagger factory for MapModel. Each get call constructs a new model with the repository manager,
 * then sets its gson and application fields through MapModel_MembersInjector.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

public final class MapModel_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public MapModel_Factory(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Because injection follows construction, gson and application are unset inside MapModel's
   * constructor.
   */
  public MapModel get() {
    MapModel instance = new MapModel(repositoryManagerProvider.get());
    MapModel_MembersInjector.injectGson(instance, gsonProvider.get());
    MapModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers only. Nothing is resolved until get runs.
   */
  public static MapModel_Factory create(
      javax.inject.Provider<IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new MapModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
