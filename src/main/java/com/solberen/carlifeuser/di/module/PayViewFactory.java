/*
 * Exposes the view held by PayModule as a PaymentContract.View2. It reads the module on every
 * get() and throws NullPointerException with a fixed message when the view is null.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.PaymentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayViewFactory implements Factory<PaymentContract.View2> {
  private final PayModule module;

  public PayViewFactory(PayModule module) {
    this.module = module;
  }

  @Override
  public PaymentContract.View2 get() {
    return providePayView(module);
  }

  public static PayViewFactory create(PayModule module) {
    return new PayViewFactory(module);
  }

  public static PaymentContract.View2 providePayView(PayModule module) {
    // PayModule accepts null when built, so a missing view shows up only at this read.
    return Preconditions.checkNotNull(module.providePayView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
