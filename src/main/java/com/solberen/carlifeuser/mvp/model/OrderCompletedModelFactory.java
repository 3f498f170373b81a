/*
 * Creates OrderCompletedModel instances for Dagger. get() builds the model from the repository
 * manager provider, then sets gson and application through OrderCompletedModelInjector, calling
 * each provider's get() once per model. Every get() call yields a new instance, and the factory
 * keeps no reference to it.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

public final class OrderCompletedModelFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
  private final javax.inject.Provider<Application> applicationProvider;

  public OrderCompletedModelFactory(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public OrderCompletedModel get() {
    // The repository manager is needed first because BaseModel's constructor takes it. The
    // injected fields stay null until the next two lines run.
    OrderCompletedModel instance = new OrderCompletedModel(repositoryManagerProvider.get());
    OrderCompletedModelInjector.injectGson(instance, gsonProvider.get());
    OrderCompletedModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static OrderCompletedModelFactory create(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // This only wraps the providers, and none is invoked until get().
    return new OrderCompletedModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
