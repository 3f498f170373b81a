/*
 * Supplies a SimpleContract.Model on demand: get() pulls a CarBusinessDetailsModel from the
 * injected provider and passes it, with the module, to the static providePresenter, which converts
 * it through the module's asContract and rejects a null result. The static create and
 * providePresenter let a caller either keep a reusable factory or convert once without building
 * one.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.SimpleContract;
import com.solberen.carlifeuser.mvp.model.CarBusinessDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CarBusinessDetailsPresenterFactory implements Factory<SimpleContract.Model> {
    private final CarBusinessDetailsModule module;
    private final Provider<CarBusinessDetailsModel> modelProvider;

    public CarBusinessDetailsPresenterFactory(CarBusinessDetailsModule module,
                                              Provider<CarBusinessDetailsModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SimpleContract.Model get() {
        // modelProvider.get() runs on every call, so whether the model instance is shared between
        // calls is decided by that provider, not here.
        return providePresenter(module, modelProvider.get());
    }

    public static CarBusinessDetailsPresenterFactory create(CarBusinessDetailsModule module,
                                                            Provider<CarBusinessDetailsModel> modelProvider) {
        return new CarBusinessDetailsPresenterFactory(module, modelProvider);
    }

    public static SimpleContract.Model providePresenter(CarBusinessDetailsModule instance, CarBusinessDetailsModel model) {
        // If asContract returns null this throws NullPointerException with the given message, so a
        // null never reaches the injection site.
        return Preconditions.checkNotNull(instance.asContract(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
