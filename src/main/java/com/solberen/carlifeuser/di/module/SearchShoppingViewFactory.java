/*
 * Exposes the view held by SearchShoppingModule as a RedeemListContract.View2. Each get() asks the
 * module again and turns a null view into a NullPointerException with a fixed message.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.RedeemListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchShoppingViewFactory implements Factory<RedeemListContract.View2> {
  private final SearchShoppingModule module;

  public SearchShoppingViewFactory(SearchShoppingModule module) {
    this.module = module;
  }

  @Override
  public RedeemListContract.View2 get() {
    return provideSearchShoppingView(module);
  }

  public static SearchShoppingViewFactory create(SearchShoppingModule module) {
    return new SearchShoppingViewFactory(module);
  }

  public static RedeemListContract.View2 provideSearchShoppingView(
      SearchShoppingModule module) {
    // The module does not reject null when built, so this read is the first place a missing view
    // is caught.
    return Preconditions.checkNotNull(module.provideSearchShoppingView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
