package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

/**
 * Builds a new OrderCompletedModel on every get(). Each provider is queried once per call.
 */
public final class OrderCompletedModelFactory implements a.a.b_2 {
  private final javax.a.a_2<com.jess.arms.b.i> repositoryManagerProvider;
  private final javax.a.a_2<com.google.gson.e> gsonProvider;
  private final javax.a.a_2<Application> applicationProvider;

  @Override
  public Object b() {
    return get();
  }

  public OrderCompletedModelFactory(
      javax.a.a_2<com.jess.arms.b.i> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The constructor runs first, then the injectors fill in gson and application. Those fields are
   * null until both injections finish.
   */
  public OrderCompletedModel get() {
    OrderCompletedModel instance = new OrderCompletedModel(repositoryManagerProvider.b());
    OrderCompletedModelInjector.injectGson(instance, gsonProvider.b());
    OrderCompletedModelInjector.injectApplication(instance, applicationProvider.b());
    return instance;
  }

  public static OrderCompletedModelFactory create(
      javax.a.a_2<com.jess.arms.b.i> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    return new OrderCompletedModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
