/*
 * Yields the PhoneLoginContract.View2 kept in LoginModule on every get() call; provideView
 * performs the same lookup statically.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.PhoneLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewFactory implements Factory<PhoneLoginContract.View2> {
    private final LoginModule module;

    public LoginViewFactory(LoginModule module) {
        this.module = module;
    }

    @Override
    public PhoneLoginContract.View2 get() {
        return provideView(module);
    }

    public static LoginViewFactory create(LoginModule module) {
        return new LoginViewFactory(module);
    }

    public static PhoneLoginContract.View2 provideView(LoginModule instance) {
        // Fails with NullPointerException and this message if LoginModule holds a null view.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
