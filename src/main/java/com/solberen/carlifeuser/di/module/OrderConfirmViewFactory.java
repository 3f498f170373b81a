/*
 * Exposes the view held by OrderConfirmModule as an OrderPayContract.View2. It reads the module on
 * every get(), and a null view raises NullPointerException with a fixed message.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.OrderPayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderConfirmViewFactory implements Factory<OrderPayContract.View2> {
  private final OrderConfirmModule module;

  public OrderConfirmViewFactory(OrderConfirmModule module) {
    this.module = module;
  }

  @Override
  public OrderPayContract.View2 get() {
    return provideOrderConfirmView(module);
  }

  public static OrderConfirmViewFactory create(OrderConfirmModule module) {
    return new OrderConfirmViewFactory(module);
  }

  public static OrderPayContract.View2 provideOrderConfirmView(
      OrderConfirmModule module) {
    // The null check happens at read time, so a module built with null fails only here.
    return Preconditions.checkNotNull(module.provideOrderConfirmView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
