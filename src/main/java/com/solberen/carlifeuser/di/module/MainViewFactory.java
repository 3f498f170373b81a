/*
 * Returns the HomeContract.View2 held by MainModule each time get() is called, with provideView as
 * the static equivalent.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewFactory implements Factory<HomeContract.View2> {
    private final MainModule module;

    public MainViewFactory(MainModule module) {
        this.module = module;
    }

    @Override
    public HomeContract.View2 get() {
        return provideView(module);
    }

    public static MainViewFactory create(MainModule module) {
        return new MainViewFactory(module);
    }

    public static HomeContract.View2 provideView(MainModule instance) {
        // Throws NullPointerException if MainModule was constructed with a null view.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
