/*
 * Exposes the view held by OrderDetailsModule as an OrderDetailsContract.View2. It reads the
 * module on every get() and turns a null view into a NullPointerException with a fixed message.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.OrderDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailsViewFactory implements Factory<OrderDetailsContract.View2> {
  private final OrderDetailsModule module;

  public OrderDetailsViewFactory(OrderDetailsModule module) {
    this.module = module;
  }

  @Override
  public OrderDetailsContract.View2 get() {
    return provideOrderDetailsView(module);
  }

  public static OrderDetailsViewFactory create(OrderDetailsModule module) {
    return new OrderDetailsViewFactory(module);
  }

  public static OrderDetailsContract.View2 provideOrderDetailsView(
      OrderDetailsModule module) {
    // The module accepts null at construction, so this read-time check is where a missing view
    // surfaces.
    return Preconditions.checkNotNull(module.provideOrderDetailsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
