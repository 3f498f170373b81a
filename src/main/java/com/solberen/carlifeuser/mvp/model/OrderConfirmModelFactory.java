package com.solberen.carlifeuser.mvp.model;

import a.a.b_2;
import android.app.Application;
import com.google.gson.e;
import com.jess.arms.b.i;
import javax.a.a_2;

/**
 * Creates a fresh model on every b() call; no instance is cached, and each provider is read once
 * per model.
 */
public final class OrderConfirmModelFactory implements b_2 {
  private final a_2<i> repositoryManagerProvider;
  
  private final a_2<e> gsonProvider;
  
  private final a_2<Application> applicationProvider;
  
  @Override
  public Object b() {
    return newOrderConfirmModel();
  }
  
  public OrderConfirmModelFactory(a_2<i> repositoryManagerProvider, a_2<e> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }
  
  public OrderConfirmModel newOrderConfirmModel() {
    // Fields set by the injector are assigned only after construction, so the model's constructor
    // must not depend on them.
    OrderConfirmModel orderConfirmModel = new OrderConfirmModel(this.repositoryManagerProvider.b());
    OrderConfirmModelInjector.setGson(orderConfirmModel, this.gsonProvider.b());
    OrderConfirmModelInjector.setApplication(orderConfirmModel, this.applicationProvider.b());
    return orderConfirmModel;
  }
  
  public static OrderConfirmModelFactory create(a_2<i> repositoryManagerProvider, a_2<e> gsonProvider, a_2<Application> applicationProvider) {
    return new OrderConfirmModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
