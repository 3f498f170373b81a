/*
 * Returns the PlainContract.View2 stored in MyCollectionModule on every get() call; provideView
 * exposes the same lookup as a static method.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.PlainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCollectionViewFactory implements Factory<PlainContract.View2> {
    private final MyCollectionModule module;

    public MyCollectionViewFactory(MyCollectionModule module) {
        this.module = module;
    }

    @Override
    public PlainContract.View2 get() {
        return provideView(module);
    }

    public static MyCollectionViewFactory create(MyCollectionModule module) {
        return new MyCollectionViewFactory(module);
    }

    public static PlainContract.View2 provideView(MyCollectionModule instance) {
        // If MyCollectionModule holds a null view, this throws NullPointerException with the given
        // message instead of returning it.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
