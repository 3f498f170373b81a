/*
 * Dagger factory for OrderDetailsModel: it constructs the model with the repository manager and
 * then writes Gson and Application through OrderDetailsModelInjector, so both remain null inside
 * the model's constructor.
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
public final class OrderDetailsModelFactory implements Factory {
  /**
   * Read only inside newOrderDetailsModel; whether models share an instance depends on how each
   * provider is scoped.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  
  private final Provider<Gson> gsonProvider;
  
  private final Provider<Application> applicationProvider;
  
  @Override
  public OrderDetailsModel get() {
    return newOrderDetailsModel();
  }
  
  public OrderDetailsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }
  
  public OrderDetailsModel newOrderDetailsModel() {
    // The model has to exist before its fields can be written, which fixes this order; a null from
    // a provider is stored as is.
    OrderDetailsModel orderDetailsModel = new OrderDetailsModel(this.repositoryManagerProvider.get());
    OrderDetailsModelInjector.setGson(orderDetailsModel, this.gsonProvider.get());
    OrderDetailsModelInjector.setApplication(orderDetailsModel, this.applicationProvider.get());
    return orderDetailsModel;
  }
  
  /**
   * Static form of the constructor, with identical arguments.
   */
  public static OrderDetailsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new OrderDetailsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
