/*
 * Exposes the view held by AddressModule as an injectable AddressCarContract.View2. It reads the
 * view from the module on each get() and throws NullPointerException with a fixed message when the
 * module holds null.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.AddressCarContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressViewFactory implements Factory<AddressCarContract.View2> {
  private final AddressModule module;

  public AddressViewFactory(AddressModule module) {
    this.module = module;
  }

  @Override
  public AddressCarContract.View2 get() {
    return provideAddressView(module);
  }

  public static AddressViewFactory create(AddressModule module) {
    return new AddressViewFactory(module);
  }

  public static AddressCarContract.View2 provideAddressView(AddressModule module) {
    // The check runs on every read, not when the module is built.
    return Preconditions.checkNotNull(module.provideAddressView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
