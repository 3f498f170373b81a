/*
 * Supplies the SplashContract.Model. get() resolves a SplashModel from its provider and passes it
 * with the module to provideSplashPresenter, which widens it through SplashModule.asContract and
 * throws NullPointerException if the result is null.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.SplashContract;
import com.solberen.carlifeuser.mvp.model.SplashModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<SplashContract.Model> {
  private final SplashModule module;

  private final Provider<SplashModel> modelProvider;

  public SplashPresenterFactory(SplashModule module, Provider<SplashModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SplashContract.Model get() {
    return provideSplashPresenter(module, modelProvider.get());
  }

  public static SplashPresenterFactory create(
      SplashModule module, Provider<SplashModel> modelProvider) {
    return new SplashPresenterFactory(module, modelProvider);
  }

  public static SplashContract.Model provideSplashPresenter(
      SplashModule module, SplashModel model) {
    // asContract returns the model as is, so only a null model from the provider fails this check.
    return Preconditions.checkNotNull(module.asContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
