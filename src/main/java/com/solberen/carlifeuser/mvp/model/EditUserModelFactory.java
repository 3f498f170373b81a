/*
 * Dagger factory for EditUserModel: the repository manager goes in through the constructor, then
 * EditUserModelInjector sets Gson and Application, so neither is available inside the model's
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
public final class EditUserModelFactory implements Factory {
  /**
   * Values are fetched at build time, not here, so a scoped provider hands every model the same
   * instance.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  
  private final Provider<Gson> gsonProvider;
  
  private final Provider<Application> applicationProvider;
  
  @Override
  public EditUserModel get() {
    return newEditUserModel();
  }
  
  public EditUserModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }
  
  public EditUserModel newEditUserModel() {
    // Field injection needs the constructed model, so it follows the constructor call; provider
    // results are not null-checked.
    EditUserModel editUserModel = new EditUserModel(this.repositoryManagerProvider.get());
    EditUserModelInjector.setGson(editUserModel, this.gsonProvider.get());
    EditUserModelInjector.setApplication(editUserModel, this.applicationProvider.get());
    return editUserModel;
  }
  
  /**
   * Static shortcut for the constructor.
   */
  public static EditUserModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new EditUserModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
