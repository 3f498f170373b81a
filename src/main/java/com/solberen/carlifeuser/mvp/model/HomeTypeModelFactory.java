/*
 * Dagger factory for HomeTypeModel: the constructor takes the repository manager, and
 * HomeTypeModelInjector then fills in Gson and Application, so those two are null for the duration
 * of the model's constructor.
 */
package com.solberen.carlifeuser.mvp.model;

import dagger.internal.Factory;
import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;

/**
 * Creates a fresh model on every get() call; no instance is cached, and each provider is read once
 * per model.
 */
public final class HomeTypeModelFactory implements Factory {
  /**
   * Only newHomeTypeModel reads these providers; a scoped provider gives every model the same
   * object.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  
  private final Provider<Gson> gsonProvider;
  
  private final Provider<Application> applicationProvider;
  
  @Override
  public HomeTypeModel get() {
    return newHomeTypeModel();
  }
  
  public HomeTypeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }
  
  public HomeTypeModel newHomeTypeModel() {
    // The injector can only write into a model that already exists, so construction comes first;
    // nulls from providers pass through unchecked.
    HomeTypeModel homeTypeModel = new HomeTypeModel(this.repositoryManagerProvider.get());
    HomeTypeModelInjector.setGson(homeTypeModel, this.gsonProvider.get());
    HomeTypeModelInjector.setApplication(homeTypeModel, this.applicationProvider.get());
    return homeTypeModel;
  }
  
  /**
   * Static equivalent of the constructor.
   */
  public static HomeTypeModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new HomeTypeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
