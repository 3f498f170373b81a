/*
 * Builds a SexContract.Model from an EditUserModel: get() fetches the model from modelProvider and
 * passes it, with the module, into providePresenter, which routes it through
 * EditUserModule.provideModel and null-checks the result.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.SexContract;
import com.solberen.carlifeuser.mvp.model.EditUserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EditUserPresenterFactory implements Factory<SexContract.Model> {
    private final EditUserModule module;
    private final Provider<EditUserModel> modelProvider;

    public EditUserPresenterFactory(EditUserModule module,
                                    Provider<EditUserModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SexContract.Model get() {
        // Each get() makes a new call to modelProvider.get(), so instance sharing is up to that
        // provider.
        return providePresenter(module, modelProvider.get());
    }

    public static EditUserPresenterFactory create(EditUserModule module,
                                                  Provider<EditUserModel> modelProvider) {
        return new EditUserPresenterFactory(module, modelProvider);
    }

    public static SexContract.Model providePresenter(EditUserModule instance, EditUserModel model) {
        // provideModel returns its argument unchanged, so this fails, with NullPointerException,
        // only when the model itself is null.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
