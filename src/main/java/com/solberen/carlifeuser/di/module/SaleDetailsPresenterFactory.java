/*
 * Supplies the StubContract.Model for the sale-details screen. get() resolves a SaleDetailsModel
 * from its provider, and provideSaleDetailsPresenter widens it through the module's asContract,
 * throwing NullPointerException on a null result.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.StubContract;
import com.solberen.carlifeuser.mvp.model.SaleDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SaleDetailsPresenterFactory implements Factory<StubContract.Model> {
  private final SaleDetailsModule module;

  private final Provider<SaleDetailsModel> modelProvider;

  public SaleDetailsPresenterFactory(
      SaleDetailsModule module, Provider<SaleDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StubContract.Model get() {
    // The provider is asked on each call, so how many model instances exist depends on that
    // provider.
    return provideSaleDetailsPresenter(module, modelProvider.get());
  }

  public static SaleDetailsPresenterFactory create(
      SaleDetailsModule module, Provider<SaleDetailsModel> modelProvider) {
    return new SaleDetailsPresenterFactory(module, modelProvider);
  }

  public static StubContract.Model provideSaleDetailsPresenter(
      SaleDetailsModule module, SaleDetailsModel model) {
    // asContract is an identity step, so this check fails only if the provider returned null.
    return Preconditions.checkNotNull(module.asContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
