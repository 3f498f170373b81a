/*
 * Hands out the CategoryContract.View2 held by HomeTypeModule whenever get() is called, and
 * provideView exposes the same lookup statically.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.CategoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeTypeViewFactory implements Factory<CategoryContract.View2> {
    private final HomeTypeModule module;

    public HomeTypeViewFactory(HomeTypeModule module) {
        this.module = module;
    }

    @Override
    public CategoryContract.View2 get() {
        return provideView(module);
    }

    public static HomeTypeViewFactory create(HomeTypeModule module) {
        return new HomeTypeViewFactory(module);
    }

    public static CategoryContract.View2 provideView(HomeTypeModule instance) {
        // A module created with a null view makes this throw NullPointerException instead of
        // returning.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
