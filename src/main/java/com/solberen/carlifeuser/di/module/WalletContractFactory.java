/*
 * Bridges the view held by a MyCollectionModule into injection as a PlainContract.View2. A null
 * view is turned into a NullPointerException with a fixed message instead of being passed on.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.PlainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PlainContract.View2 held by MyCollectionModule. Nothing is cached, so each get()
 * asks the module again.
 */
public final class WalletContractFactory implements Factory<PlainContract.View2> {
  private final MyCollectionModule module;

  public WalletContractFactory(MyCollectionModule module) {
    this.module = module;
  }

  @Override
  public PlainContract.View2 get() {
    return provideWalletContract(module);
  }

  public static WalletContractFactory create(MyCollectionModule module) {
    return new WalletContractFactory(module);
  }

  public static PlainContract.View2 provideWalletContract(
      MyCollectionModule module) {
    // The check runs at read time, so a module holding null fails on each call here, not when the
    // factory is created.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
