/*
 * Supplies the OrderListContract.Model for completed orders. get() resolves an OrderCompletedModel
 * from the provider, then provideOrderCompletedPresenter widens it through the module's asContract
 * and throws NullPointerException on a null result.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.OrderListContract;
import com.solberen.carlifeuser.mvp.model.OrderCompletedModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderCompletedPresenterFactory implements Factory<OrderListContract.Model> {
  private final OrderCompletedModule module;

  private final Provider<OrderCompletedModel> modelProvider;

  public OrderCompletedPresenterFactory(
      OrderCompletedModule module, Provider<OrderCompletedModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderListContract.Model get() {
    // The model provider is asked on every get(), so whether the same model comes back depends on
    // that provider.
    return provideOrderCompletedPresenter(module, modelProvider.get());
  }

  public static OrderCompletedPresenterFactory create(
      OrderCompletedModule module, Provider<OrderCompletedModel> modelProvider) {
    return new OrderCompletedPresenterFactory(module, modelProvider);
  }

  public static OrderListContract.Model provideOrderCompletedPresenter(
      OrderCompletedModule module, OrderCompletedModel model) {
    // Because asContract returns the model as is, this fails only when the provider gave null.
    return Preconditions.checkNotNull(module.asContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
