/*
 * Supplies the address screen's Model. get() first resolves an AddressModel from its provider,
 * then passes it with the module to provideAddressModel, which widens it through
 * AddressModule.asContract and throws NullPointerException with a fixed message if the result is
 * null.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.AddressCarContract;
import com.solberen.carlifeuser.mvp.model.AddressModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddressModelFactory implements Factory<AddressCarContract.Model> {
  private final AddressModule module;

  private final Provider<AddressModel> modelProvider;

  public AddressModelFactory(AddressModule module, Provider<AddressModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddressCarContract.Model get() {
    return provideAddressModel(module, modelProvider.get());
  }

  public static AddressModelFactory create(
      AddressModule module, Provider<AddressModel> modelProvider) {
    return new AddressModelFactory(module, modelProvider);
  }

  public static AddressCarContract.Model provideAddressModel(
      AddressModule module, AddressModel model) {
    // asContract returns its argument unchanged, so only a null model from the provider trips this
    // check.
    return Preconditions.checkNotNull(module.asContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
