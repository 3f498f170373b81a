/*
 * Supplies a SimpleContract.View2 by asking CarBusinessDetailsModule.provideCarBusinessDetailsView
 * each time get() is called; the static provideView does the same work without a factory instance.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.SimpleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarBusinessDetailsViewFactory implements Factory<SimpleContract.View2> {
    private final CarBusinessDetailsModule module;

    public CarBusinessDetailsViewFactory(CarBusinessDetailsModule module) {
        this.module = module;
    }

    @Override
    public SimpleContract.View2 get() {
        return provideView(module);
    }

    public static CarBusinessDetailsViewFactory create(CarBusinessDetailsModule module) {
        return new CarBusinessDetailsViewFactory(module);
    }

    public static SimpleContract.View2 provideView(CarBusinessDetailsModule instance) {
        // A null from the module fails here with NullPointerException instead of being injected.
        return Preconditions.checkNotNull(instance.provideCarBusinessDetailsView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
