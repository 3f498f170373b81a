/*
 * Exposes the view held by SplashModule as a SplashContract.View2. It reads the module on every
 * get() and throws NullPointerException with a fixed message on null.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashViewFactory implements Factory<SplashContract.View2> {
  private final SplashModule module;

  public SplashViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.View2 get() {
    return provideSplashView(module);
  }

  public static SplashViewFactory create(SplashModule module) {
    return new SplashViewFactory(module);
  }

  public static SplashContract.View2 provideSplashView(SplashModule module) {
    // SplashModule accepts null at construction, so this is where a missing view surfaces.
    return Preconditions.checkNotNull(module.provideSplashView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
