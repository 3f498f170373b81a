package com.solberen.carlifeuser.mvp.model;

import a.a.b_2;
import android.app.Application;
import com.google.gson.e;
import com.jess.arms.b.i;
import javax.a.a_2;

/**
 * Builds a new model on every b() call; nothing is cached, and each provider is read once.
 */
public final class SplashModelFactory implements b_2 {
  private final a_2<i> repositoryManagerProvider;
  
  private final a_2<e> gsonProvider;
  
  private final a_2<Application> applicationProvider;
  
  @Override
  public Object b() {
    return newSplashModel();
  }
  
  public SplashModelFactory(a_2<i> repositoryManagerProvider, a_2<e> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }
  
  public SplashModel newSplashModel() {
    // The injected fields are assigned only after construction, so the model's constructor cannot
    // rely on them.
    SplashModel splashModel = new SplashModel(this.repositoryManagerProvider.b());
    SplashModelInjector.setGson(splashModel, this.gsonProvider.b());
    SplashModelInjector.setApplication(splashModel, this.applicationProvider.b());
    return splashModel;
  }
  
  public static SplashModelFactory create(a_2<i> repositoryManagerProvider, a_2<e> gsonProvider, a_2<Application> applicationProvider) {
    return new SplashModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
