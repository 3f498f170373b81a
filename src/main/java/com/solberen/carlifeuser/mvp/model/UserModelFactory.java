package com.solberen.carlifeuser.mvp.model;

import a.a.b_2;
import com.jess.arms.b.i;
import javax.a.a_2;

/**
 * Unlike the other factories, only the repository manager is supplied and nothing is injected
 * after construction.
 */
public final class UserModelFactory implements b_2 {
  private final a_2<i> repositoryManagerProvider;
  
  @Override
  public Object b() {
    return newUserModel();
  }
  
  public UserModelFactory(a_2<i> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }
  
  /**
   * Each call builds a new instance.
   */
  public UserModel newUserModel() {
    return new UserModel(this.repositoryManagerProvider.b());
  }
  
  public static UserModelFactory create(a_2<i> repositoryManagerProvider) {
    return new UserModelFactory(repositoryManagerProvider);
  }
}
