/*
 * Dagger factory for MerchantDetailsModel. get creates a new model from the repository manager,
 * then fills its gson and application fields through MerchantDetailsModel_MembersInjector.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

public final class MerchantDetailsModel_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public MerchantDetailsModel_Factory(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The providers are read again on every call, and field injection only happens after
   * MerchantDetailsModel's constructor returns.
   */
  public MerchantDetailsModel get() {
    MerchantDetailsModel instance = new MerchantDetailsModel(repositoryManagerProvider.get());
    MerchantDetailsModel_MembersInjector.injectGson(instance, gsonProvider.get());
    MerchantDetailsModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Wraps the three providers without resolving any of them. get does the building.
   */
  public static MerchantDetailsModel_Factory create(
      javax.inject.Provider<IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new MerchantDetailsModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
