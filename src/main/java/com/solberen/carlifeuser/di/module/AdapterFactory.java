/*
 * Builds the RecyclerView adapter for the user list. get() pulls a list from the injected provider
 * and hands it to UserListModule.provideAdapter, then rejects a null adapter with a
 * NullPointerException.
 */
package com.solberen.carlifeuser.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.solberen.carlifeuser.mvp.model.entity.UserTemp;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdapterFactory implements Factory<RecyclerView.Adapter> {
  private final Provider<List<UserTemp>> listProvider;

  public AdapterFactory(Provider<List<UserTemp>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    // The provider is read on every call, so a provider that makes a new list each time gives each
    // adapter its own list.
    return provideAdapter(listProvider.get());
  }

  public static AdapterFactory create(Provider<List<UserTemp>> listProvider) {
    return new AdapterFactory(listProvider);
  }

  public static RecyclerView.Adapter provideAdapter(List<UserTemp> list) {
    return Preconditions.checkNotNull(UserListModule.provideAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
