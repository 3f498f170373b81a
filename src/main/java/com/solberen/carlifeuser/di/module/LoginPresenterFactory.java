/*
 * Turns a LoginModel into a PhoneLoginContract.Model: get() draws the model from modelProvider and
 * hands it to providePresenter, which calls LoginModule.provideModel and refuses a null result.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.PhoneLoginContract;
import com.solberen.carlifeuser.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<PhoneLoginContract.Model> {
    private final LoginModule module;
    private final Provider<LoginModel> modelProvider;

    public LoginPresenterFactory(LoginModule module, Provider<LoginModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public PhoneLoginContract.Model get() {
        // modelProvider is called afresh on each get(), so any caching belongs to that provider.
        return providePresenter(module, modelProvider.get());
    }

    public static LoginPresenterFactory create(LoginModule module,
                                               Provider<LoginModel> modelProvider) {
        return new LoginPresenterFactory(module, modelProvider);
    }

    public static PhoneLoginContract.Model providePresenter(LoginModule instance, LoginModel model) {
        // provideModel passes the model straight through, so only a null LoginModel triggers this
        // NullPointerException.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
