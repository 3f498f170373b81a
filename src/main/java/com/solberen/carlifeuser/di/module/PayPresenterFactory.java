/*
 * Supplies the PaymentContract.Model. get() resolves a PayModel from its provider and passes it
 * with the module to providePayPresenter, which widens it through PayModule.asContract and throws
 * NullPointerException if the result is null.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.PaymentContract;
import com.solberen.carlifeuser.mvp.model.PayModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PayPresenterFactory implements Factory<PaymentContract.Model> {
  private final PayModule module;

  private final Provider<PayModel> modelProvider;

  public PayPresenterFactory(PayModule module, Provider<PayModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PaymentContract.Model get() {
    return providePayPresenter(module, modelProvider.get());
  }

  public static PayPresenterFactory create(
      PayModule module, Provider<PayModel> modelProvider) {
    return new PayPresenterFactory(module, modelProvider);
  }

  public static PaymentContract.Model providePayPresenter(
      PayModule module, PayModel model) {
    // asContract returns the model as is, so only a null from the provider fails here.
    return Preconditions.checkNotNull(module.asContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
