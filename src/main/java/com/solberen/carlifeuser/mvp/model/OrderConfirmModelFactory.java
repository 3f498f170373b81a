/*
 * Dagger factory for OrderConfirmModel: the repository manager is a constructor argument, and
 * OrderConfirmModelInjector sets Gson and Application once the object exists, so the model's
 * constructor cannot rely on either.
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
public final class OrderConfirmModelFactory implements Factory {
  /**
   * Kept as providers rather than values; their scoping decides whether two models receive the
   * same Gson or Application.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  
  private final Provider<Gson> gsonProvider;
  
  private final Provider<Application> applicationProvider;
  
  @Override
  public OrderConfirmModel get() {
    return newOrderConfirmModel();
  }
  
  public OrderConfirmModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }
  
  public OrderConfirmModel newOrderConfirmModel() {
    // Construction must come before injection because the injector writes into the new model's
    // fields; provider results are not checked for null.
    OrderConfirmModel orderConfirmModel = new OrderConfirmModel(this.repositoryManagerProvider.get());
    OrderConfirmModelInjector.setGson(orderConfirmModel, this.gsonProvider.get());
    OrderConfirmModelInjector.setApplication(orderConfirmModel, this.applicationProvider.get());
    return orderConfirmModel;
  }
  
  /**
   * Static factory method matching the constructor.
   */
  public static OrderConfirmModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new OrderConfirmModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
