/*
 * Supplies an RxPermissions helper for the permission view. get() resolves the view from its
 * provider and passes it to UserListModule.provideRxPermissions, which builds the helper on the
 * view's activity, and a null result throws NullPointerException.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.PermissionContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<PermissionContract.View2> viewProvider;

  public RxPermissionsFactory(Provider<PermissionContract.View2> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    // The view's activity must be a FragmentActivity, because UserListModule casts it, and any
    // other Activity type fails with ClassCastException.
    return provideRxPermissions(viewProvider.get());
  }

  public static RxPermissionsFactory create(Provider<PermissionContract.View2> viewProvider) {
    return new RxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(PermissionContract.View2 view) {
    return Preconditions.checkNotNull(UserListModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
