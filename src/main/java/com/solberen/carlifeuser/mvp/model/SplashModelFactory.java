/*
 * Dagger factory for SplashModel: the repository manager goes in through the constructor, then
 * SplashModelInjector sets Gson and Application, leaving both null while the constructor runs.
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
public final class SplashModelFactory implements Factory {
  /**
   * Read only when a model is built; a scoped provider hands each SplashModel the same instance.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  
  private final Provider<Gson> gsonProvider;
  
  private final Provider<Application> applicationProvider;
  
  @Override
  public SplashModel get() {
    return newSplashModel();
  }
  
  public SplashModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }
  
  public SplashModel newSplashModel() {
    // The injector needs an existing model to write into, so construction comes first; provider
    // results are not null-checked.
    SplashModel splashModel = new SplashModel(this.repositoryManagerProvider.get());
    SplashModelInjector.setGson(splashModel, this.gsonProvider.get());
    SplashModelInjector.setApplication(splashModel, this.applicationProvider.get());
    return splashModel;
  }
  
  /**
   * Static shortcut for the constructor.
   */
  public static SplashModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SplashModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
