/*
 * Supplies the OrderPayContract.Model for order confirmation. get() resolves an OrderConfirmModel
 * from its provider, and provideOrderConfirmPresenter widens it through the module's asContract,
 * throwing NullPointerException if the result is null.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.OrderPayContract;
import com.solberen.carlifeuser.mvp.model.OrderConfirmModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderConfirmPresenterFactory implements Factory<OrderPayContract.Model> {
  private final OrderConfirmModule module;

  private final Provider<OrderConfirmModel> modelProvider;

  public OrderConfirmPresenterFactory(
      OrderConfirmModule module, Provider<OrderConfirmModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderPayContract.Model get() {
    // The provider is consulted on each call, and nothing is cached here.
    return provideOrderConfirmPresenter(module, modelProvider.get());
  }

  public static OrderConfirmPresenterFactory create(
      OrderConfirmModule module, Provider<OrderConfirmModel> modelProvider) {
    return new OrderConfirmPresenterFactory(module, modelProvider);
  }

  public static OrderPayContract.Model provideOrderConfirmPresenter(
      OrderConfirmModule module, OrderConfirmModel model) {
    // asContract is an identity step, so the check fails only on a null model from the provider.
    return Preconditions.checkNotNull(module.asContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
