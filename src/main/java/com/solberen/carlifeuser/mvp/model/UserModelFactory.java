/*
 * Dagger factory that builds a new UserModel from the repository manager on each get(), reading
 * the provider once per model; unlike the other factories here, it sets no Gson or Application.
 */
package com.solberen.carlifeuser.mvp.model;

import dagger.internal.Factory;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;

public final class UserModelFactory implements Factory {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  
  @Override
  public UserModel get() {
    return newUserModel();
  }
  
  public UserModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }
  
  public UserModel newUserModel() {
    return new UserModel(this.repositoryManagerProvider.get());
  }
  
  public static UserModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserModelFactory(repositoryManagerProvider);
  }
}
