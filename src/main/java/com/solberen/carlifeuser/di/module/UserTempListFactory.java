/*
 * Supplies the user list by delegating to UserListModule.provideUserList. A single shared instance
 * serves every caller, and each get() still yields a new empty list.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.model.entity.UserTemp;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserTempListFactory implements Factory<List<UserTemp>> {
  /**
   * Sharing one instance works because the factory has no fields that change.
   */
  private static final UserTempListFactory INSTANCE = new UserTempListFactory();

  @Override
  public List<UserTemp> get() {
    return provideUserList();
  }

  public static UserTempListFactory create() {
    return INSTANCE;
  }

  public static List<UserTemp> provideUserList() {
    return Preconditions.checkNotNull(UserListModule.provideUserList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
