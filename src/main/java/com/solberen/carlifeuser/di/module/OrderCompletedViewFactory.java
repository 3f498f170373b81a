/*
 * Exposes the view stored in OrderCompletedModule as an OrderListContract.View2. Each get() reads
 * the module again and turns a null view into a NullPointerException with a fixed message.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.OrderListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderCompletedViewFactory implements Factory<OrderListContract.View2> {
  private final OrderCompletedModule module;

  public OrderCompletedViewFactory(OrderCompletedModule module) {
    this.module = module;
  }

  @Override
  public OrderListContract.View2 get() {
    return provideOrderCompletedView(module);
  }

  public static OrderCompletedViewFactory create(OrderCompletedModule module) {
    // Each call makes a new factory, but all of them read the same module instance passed in.
    return new OrderCompletedViewFactory(module);
  }

  public static OrderListContract.View2 provideOrderCompletedView(
      OrderCompletedModule module) {
    return Preconditions.checkNotNull(module.provideOrderCompletedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
