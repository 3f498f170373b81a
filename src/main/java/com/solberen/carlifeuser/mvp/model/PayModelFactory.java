/*
 * Dagger factory for PayModel: the repository manager goes through the constructor, and
 * PayModelInjector then writes Gson and Application, so neither is set while the constructor runs.
 */
package com.solberen.carlifeuser.mvp.model;

import dagger.internal.Factory;
import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;

/**
 * Builds a new model on every get() call; nothing is cached, and each provider is read once.
 */
public final class PayModelFactory implements Factory {
  /**
   * Providers are read only at build time; a scoped one gives every PayModel the same instance.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  
  private final Provider<Gson> gsonProvider;
  
  private final Provider<Application> applicationProvider;
  
  @Override
  public PayModel get() {
    return newPayModel();
  }
  
  public PayModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }
  
  public PayModel newPayModel() {
    // Injection follows construction because it writes fields of the new object; no provider
    // result is null-checked.
    PayModel payModel = new PayModel(this.repositoryManagerProvider.get());
    PayModelInjector.setGson(payModel, this.gsonProvider.get());
    PayModelInjector.setApplication(payModel, this.applicationProvider.get());
    return payModel;
  }
  
  /**
   * Static shortcut for the constructor.
   */
  public static PayModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new PayModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
