package com.solberen.carlifeuser.mvp.model;

import a.a.b_2;
import android.app.Application;
import com.google.gson.e;
import com.jess.arms.b.i;
import javax.a.a_2;

/**
 * Builds a new model on every b() call; nothing is cached, and each provider is read once.
 */
public final class PayModelFactory implements b_2 {
  private final a_2<i> repositoryManagerProvider;
  
  private final a_2<e> gsonProvider;
  
  private final a_2<Application> applicationProvider;
  
  @Override
  public Object b() {
    return newPayModel();
  }
  
  public PayModelFactory(a_2<i> repositoryManagerProvider, a_2<e> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }
  
  public PayModel newPayModel() {
    // The injected fields are assigned only after construction, so the model's constructor cannot
    // rely on them.
    PayModel payModel = new PayModel(this.repositoryManagerProvider.b());
    PayModelInjector.setGson(payModel, this.gsonProvider.b());
    PayModelInjector.setApplication(payModel, this.applicationProvider.b());
    return payModel;
  }
  
  public static PayModelFactory create(a_2<i> repositoryManagerProvider, a_2<e> gsonProvider, a_2<Application> applicationProvider) {
    return new PayModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
