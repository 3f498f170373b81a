/*
 * Turns a MessageModel into a BlankContract.Model: get() asks modelProvider for the model, and
 * providePresenter passes it through MessageModule.provideModel and throws if the result is null.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.BlankContract;
import com.solberen.carlifeuser.mvp.model.MessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessagePresenterFactory implements Factory<BlankContract.Model> {
    private final MessageModule module;
    private final Provider<MessageModel> modelProvider;

    public MessagePresenterFactory(MessageModule module,
                                   Provider<MessageModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public BlankContract.Model get() {
        // modelProvider.get() runs on each call, so reuse of the MessageModel is up to that
        // provider.
        return providePresenter(module, modelProvider.get());
    }

    public static MessagePresenterFactory create(MessageModule module,
                                                 Provider<MessageModel> modelProvider) {
        return new MessagePresenterFactory(module, modelProvider);
    }

    public static BlankContract.Model providePresenter(MessageModule instance, MessageModel model) {
        // provideModel passes its argument straight back, so only a null MessageModel leads to
        // this NullPointerException.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
