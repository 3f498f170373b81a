/*
 * Builds AddressModel instances for Dagger. get() constructs the model with the repository
 * manager, then writes gson and application into it through AddressModelInjector, so those fields
 * are null only between construction and injection. Each get() call makes a new model and calls
 * each provider's get() once.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

public final class AddressModelFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
  private final javax.inject.Provider<Application> applicationProvider;

  public AddressModelFactory(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public AddressModel get() {
    // The repository manager comes first because the BaseModel constructor takes it. The other two
    // dependencies go in afterwards, through the injector.
    AddressModel instance = new AddressModel(repositoryManagerProvider.get());
    AddressModelInjector.setGson(instance, gsonProvider.get());
    AddressModelInjector.setApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * This static entry point only wraps the three providers, and none of them is called until
   * get().
   */
  public static AddressModelFactory create(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new AddressModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
