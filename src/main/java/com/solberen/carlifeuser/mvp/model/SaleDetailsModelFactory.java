/*
 * Dagger factory for SaleDetailsModel: construction takes the repository manager, after which
 * SaleDetailsModelInjector sets Gson and Application, so neither exists yet inside the model's
 * constructor.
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
public final class SaleDetailsModelFactory implements Factory {
  /**
   * Not read until a model is built; each provider's scope decides whether models share the same
   * object.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  
  private final Provider<Gson> gsonProvider;
  
  private final Provider<Application> applicationProvider;
  
  @Override
  public SaleDetailsModel get() {
    return newSaleDetailsModel();
  }
  
  public SaleDetailsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }
  
  public SaleDetailsModel newSaleDetailsModel() {
    // The injector writes into an existing model, so construction must happen first; provider
    // nulls are passed through unchanged.
    SaleDetailsModel saleDetailsModel = new SaleDetailsModel(this.repositoryManagerProvider.get());
    SaleDetailsModelInjector.setGson(saleDetailsModel, this.gsonProvider.get());
    SaleDetailsModelInjector.setApplication(saleDetailsModel, this.applicationProvider.get());
    return saleDetailsModel;
  }
  
  /**
   * Static equivalent of calling the constructor.
   */
  public static SaleDetailsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SaleDetailsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
