/*
 * Supplies a HomeContract.Model: get() takes a MainModel from modelProvider and sends it through
 * providePresenter, which calls MainModule.provideModel and throws on a null result.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.HomeContract;
import com.solberen.carlifeuser.mvp.model.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<HomeContract.Model> {
    private final MainModule module;
    private final Provider<MainModel> modelProvider;

    public MainPresenterFactory(MainModule module, Provider<MainModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public HomeContract.Model get() {
        // Every call asks modelProvider again, so whether models are reused depends on that
        // provider.
        return providePresenter(module, modelProvider.get());
    }

    public static MainPresenterFactory create(MainModule module,
                                              Provider<MainModel> modelProvider) {
        return new MainPresenterFactory(module, modelProvider);
    }

    public static HomeContract.Model providePresenter(MainModule instance, MainModel model) {
        // Because provideModel returns its input, this throws only when the MainModel given is
        // null.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
