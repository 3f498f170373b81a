/*
 * Returns the SexContract.View2 stored in EditUserModule each time get() is called; provideView is
 * the static form, usable without a factory.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.SexContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditUserViewFactory implements Factory<SexContract.View2> {
    private final EditUserModule module;

    public EditUserViewFactory(EditUserModule module) {
        this.module = module;
    }

    @Override
    public SexContract.View2 get() {
        return provideView(module);
    }

    public static EditUserViewFactory create(EditUserModule module) {
        return new EditUserViewFactory(module);
    }

    public static SexContract.View2 provideView(EditUserModule instance) {
        // Throws NullPointerException with this message if the module was built with a null view.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
