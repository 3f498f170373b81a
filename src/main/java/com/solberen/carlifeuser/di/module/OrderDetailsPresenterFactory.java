/*
 * Supplies the OrderDetailsContract.Model for the order-details screen. get() resolves an
 * OrderDetailsModel from its provider, then provideOrderDetailsPresenter widens it through the
 * module's asContract and throws NullPointerException on a null result.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.OrderDetailsContract;
import com.solberen.carlifeuser.mvp.model.OrderDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderDetailsPresenterFactory implements Factory<OrderDetailsContract.Model> {
  private final OrderDetailsModule module;

  private final Provider<OrderDetailsModel> modelProvider;

  public OrderDetailsPresenterFactory(
      OrderDetailsModule module, Provider<OrderDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderDetailsContract.Model get() {
    // The model provider is asked on each get(), so this factory adds no caching.
    return provideOrderDetailsPresenter(module, modelProvider.get());
  }

  public static OrderDetailsPresenterFactory create(
      OrderDetailsModule module, Provider<OrderDetailsModel> modelProvider) {
    return new OrderDetailsPresenterFactory(module, modelProvider);
  }

  public static OrderDetailsContract.Model provideOrderDetailsPresenter(
      OrderDetailsModule module, OrderDetailsModel model) {
    // asContract returns the model unchanged, so a null here means the provider supplied null.
    return Preconditions.checkNotNull(module.asContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
