/*
 * Exposes the view held by SaleDetailsModule as a StubContract.View2. It reads the module again on
 * every get() and raises NullPointerException with a fixed message if the view is null.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.StubContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SaleDetailsViewFactory implements Factory<StubContract.View2> {
  private final SaleDetailsModule module;

  public SaleDetailsViewFactory(SaleDetailsModule module) {
    this.module = module;
  }

  @Override
  public StubContract.View2 get() {
    return provideSaleDetailsView(module);
  }

  public static SaleDetailsViewFactory create(SaleDetailsModule module) {
    return new SaleDetailsViewFactory(module);
  }

  public static StubContract.View2 provideSaleDetailsView(
      SaleDetailsModule module) {
    // Nothing is cached, so a view read once and later found null would still fail on the next
    // call.
    return Preconditions.checkNotNull(module.provideSaleDetailsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
