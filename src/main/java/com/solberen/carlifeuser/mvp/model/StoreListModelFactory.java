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
public final class StoreListModelFactory implements b_2 {
  private final a_2<i> repositoryManagerProvider;
  
  private final a_2<e> gsonProvider;
  
  private final a_2<Application> applicationProvider;
  
  @Override
  public Object b() {
    return newStoreListModel();
  }
  
  public StoreListModelFactory(a_2<i> repositoryManagerProvider, a_2<e> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }
  
  public StoreListModel newStoreListModel() {
    // The injected fields are assigned only after construction, so the model's constructor must
    // not depend on them.
    StoreListModel storeListModel = new StoreListModel(this.repositoryManagerProvider.b());
    StoreListModelInjector.setGson(storeListModel, this.gsonProvider.b());
    StoreListModelInjector.setApplication(storeListModel, this.applicationProvider.b());
    return storeListModel;
  }
  
  public static StoreListModelFactory create(a_2<i> repositoryManagerProvider, a_2<e> gsonProvider, a_2<Application> applicationProvider) {
    return new StoreListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
