/*
 * Supplies the RedeemListContract.Model for the search-shopping screen. get() resolves a
 * SearchShoppingModel from its provider, then provideSearchShoppingPresenter widens it through the
 * module's asContract and throws NullPointerException when the result is null.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.RedeemListContract;
import com.solberen.carlifeuser.mvp.model.SearchShoppingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchShoppingPresenterFactory implements Factory<RedeemListContract.Model> {
  private final SearchShoppingModule module;

  private final Provider<SearchShoppingModel> modelProvider;

  public SearchShoppingPresenterFactory(
      SearchShoppingModule module, Provider<SearchShoppingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RedeemListContract.Model get() {
    // The model provider is consulted on each get(), and nothing is cached here.
    return provideSearchShoppingPresenter(module, modelProvider.get());
  }

  public static SearchShoppingPresenterFactory create(
      SearchShoppingModule module, Provider<SearchShoppingModel> modelProvider) {
    return new SearchShoppingPresenterFactory(module, modelProvider);
  }

  public static RedeemListContract.Model provideSearchShoppingPresenter(
      SearchShoppingModule module, SearchShoppingModel model) {
    // Because asContract returns its argument unchanged, a null here always traces back to the
    // provider.
    return Preconditions.checkNotNull(module.asContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
