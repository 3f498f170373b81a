package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

/**
 * Builds a new AddressModel on every get(). No instance is kept.
 */
public final class AddressModelFactory implements a.a.b_2 {
  private final javax.a.a_2<com.jess.arms.b.i> repositoryManagerProvider;
  private final javax.a.a_2<com.google.gson.e> gsonProvider;
  private final javax.a.a_2<Application> applicationProvider;

  @Override
  public Object b() {
    return get();
  }

  public AddressModelFactory(
      javax.a.a_2<com.jess.arms.b.i> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The constructor runs before injection because the injectors need an instance. gson and
   * application are therefore still null inside the constructor.
   */
  public AddressModel get() {
    AddressModel instance = new AddressModel(repositoryManagerProvider.b());
    AddressModelInjector.injectGson(instance, gsonProvider.b());
    AddressModelInjector.injectApplication(instance, applicationProvider.b());
    return instance;
  }

  public static AddressModelFactory create(
      javax.a.a_2<com.jess.arms.b.i> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    return new AddressModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
