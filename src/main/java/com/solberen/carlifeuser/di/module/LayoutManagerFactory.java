/*
 * Supplies the list's RecyclerView layout manager. get() resolves the permission view from its
 * provider and passes it to UserListModule.provideLayoutManager, which builds a two-column grid on
 * the view's activity, and a null result throws NullPointerException.
 */
package com.solberen.carlifeuser.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.solberen.carlifeuser.mvp.contract.PermissionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<PermissionContract.View2> viewProvider;

  public LayoutManagerFactory(Provider<PermissionContract.View2> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    // Nothing here caches the result, so each call builds a new layout manager from the current
    // view.
    return provideLayoutManager(viewProvider.get());
  }

  public static LayoutManagerFactory create(Provider<PermissionContract.View2> viewProvider) {
    return new LayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(
      PermissionContract.View2 view) {
    return Preconditions.checkNotNull(UserListModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
