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
public final class OrderDetailsModelFactory implements b_2 {
  private final a_2<i> repositoryManagerProvider;
  
  private final a_2<e> gsonProvider;
  
  private final a_2<Application> applicationProvider;
  
  @Override
  public Object b() {
    return newOrderDetailsModel();
  }
  
  public OrderDetailsModelFactory(a_2<i> repositoryManagerProvider, a_2<e> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }
  
  public OrderDetailsModel newOrderDetailsModel() {
    // Fields set by the injector are assigned only after construction, so the model's constructor
    // must not depend on them.
    OrderDetailsModel orderDetailsModel = new OrderDetailsModel(this.repositoryManagerProvider.b());
    OrderDetailsModelInjector.setGson(orderDetailsModel, this.gsonProvider.b());
    OrderDetailsModelInjector.setApplication(orderDetailsModel, this.applicationProvider.b());
    return orderDetailsModel;
  }
  
  public static OrderDetailsModelFactory create(a_2<i> repositoryManagerProvider, a_2<e> gsonProvider, a_2<Application> applicationProvider) {
    return new OrderDetailsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
