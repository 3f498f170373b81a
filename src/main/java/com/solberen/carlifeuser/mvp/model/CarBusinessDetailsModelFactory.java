/*
 * Dagger factory for CarBusinessDetailsModel: the repository manager is passed to its constructor,
 * while Gson and Application are written afterwards by CarBusinessDetailsModelInjector, so both
 * fields are still null while that constructor runs.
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
public final class CarBusinessDetailsModelFactory implements Factory {
  /**
   * The providers are read only when a model is built, so their own scoping decides whether models
   * share a Gson or Application.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  
  private final Provider<Gson> gsonProvider;
  
  private final Provider<Application> applicationProvider;
  
  @Override
  public CarBusinessDetailsModel get() {
    return newCarBusinessDetailsModel();
  }
  
  public CarBusinessDetailsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }
  
  public CarBusinessDetailsModel newCarBusinessDetailsModel() {
    // The model must exist before the injector can write into its fields; no provider result is
    // null-checked.
    CarBusinessDetailsModel carBusinessDetailsModel = new CarBusinessDetailsModel(this.repositoryManagerProvider.get());
    CarBusinessDetailsModelInjector.setGson(carBusinessDetailsModel, this.gsonProvider.get());
    CarBusinessDetailsModelInjector.setApplication(carBusinessDetailsModel, this.applicationProvider.get());
    return carBusinessDetailsModel;
  }
  
  /**
   * Static entry point, the same as calling the constructor.
   */
  public static CarBusinessDetailsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new CarBusinessDetailsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
