/*
 * Returns the BlankContract.View2 kept in MessageModule whenever get() is called; provideView does
 * the same without a factory instance.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.BlankContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageViewFactory implements Factory<BlankContract.View2> {
    private final MessageModule module;

    public MessageViewFactory(MessageModule module) {
        this.module = module;
    }

    @Override
    public BlankContract.View2 get() {
        return provideView(module);
    }

    public static MessageViewFactory create(MessageModule module) {
        return new MessageViewFactory(module);
    }

    public static BlankContract.View2 provideView(MessageModule instance) {
        // Throws NullPointerException with this message when MessageModule was given a null view.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
