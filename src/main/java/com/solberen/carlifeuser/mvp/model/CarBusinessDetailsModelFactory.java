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
public final class CarBusinessDetailsModelFactory implements b_2 {
  private final a_2<i> repositoryManagerProvider;
  
  private final a_2<e> gsonProvider;
  
  private final a_2<Application> applicationProvider;
  
  @Override
  public Object b() {
    return newCarBusinessDetailsModel();
  }
  
  public CarBusinessDetailsModelFactory(a_2<i> repositoryManagerProvider, a_2<e> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }
  
  public CarBusinessDetailsModel newCarBusinessDetailsModel() {
    // Fields set by the injector are assigned only after construction, so the model's constructor
    // must not depend on them.
    CarBusinessDetailsModel carBusinessDetailsModel = new CarBusinessDetailsModel(this.repositoryManagerProvider.b());
    CarBusinessDetailsModelInjector.setGson(carBusinessDetailsModel, this.gsonProvider.b());
    CarBusinessDetailsModelInjector.setApplication(carBusinessDetailsModel, this.applicationProvider.b());
    return carBusinessDetailsModel;
  }
  
  public static CarBusinessDetailsModelFactory create(a_2<i> repositoryManagerProvider, a_2<e> gsonProvider, a_2<Application> applicationProvider) {
    return new CarBusinessDetailsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
