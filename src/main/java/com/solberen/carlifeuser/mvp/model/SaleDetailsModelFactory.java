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
public final class SaleDetailsModelFactory implements b_2 {
  private final a_2<i> repositoryManagerProvider;
  
  private final a_2<e> gsonProvider;
  
  private final a_2<Application> applicationProvider;
  
  @Override
  public Object b() {
    return newSaleDetailsModel();
  }
  
  public SaleDetailsModelFactory(a_2<i> repositoryManagerProvider, a_2<e> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }
  
  public SaleDetailsModel newSaleDetailsModel() {
    // The injected fields are assigned only after construction, so the model's constructor must
    // not depend on them.
    SaleDetailsModel saleDetailsModel = new SaleDetailsModel(this.repositoryManagerProvider.b());
    SaleDetailsModelInjector.setGson(saleDetailsModel, this.gsonProvider.b());
    SaleDetailsModelInjector.setApplication(saleDetailsModel, this.applicationProvider.b());
    return saleDetailsModel;
  }
  
  public static SaleDetailsModelFactory create(a_2<i> repositoryManagerProvider, a_2<e> gsonProvider, a_2<Application> applicationProvider) {
    return new SaleDetailsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
