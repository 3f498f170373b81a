/*
 * Dagger factory for MServicesDetailsModel. Each get call constructs a new model from the
 * repository manager, then sets its gson and application fields through
 * MServicesDetailsModel_MembersInjector.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

public final class MServicesDetailsModel_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public MServicesDetailsModel_Factory(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The providers are queried on every call, and the model's constructor cannot see gson or
   * application because they are injected afterwards.
   */
  public MServicesDetailsModel get() {
    MServicesDetailsModel instance = new MServicesDetailsModel(repositoryManagerProvider.get());
    MServicesDetailsModel_MembersInjector.injectGson(instance, gsonProvider.get());
    MServicesDetailsModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. Creating the model happens later, in get.
   */
  public static MServicesDetailsModel_Factory create(
      javax.inject.Provider<IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new MServicesDetailsModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
