/*
 * Produces a MapContract.Model: get() pulls a MapModel from modelProvider and runs it through
 * providePresenter, which calls MapModule.provideModel and rejects null.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.MapContract;
import com.solberen.carlifeuser.mvp.model.MapModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapPresenterFactory implements Factory<MapContract.Model> {
    private final MapModule module;
    private final Provider<MapModel> modelProvider;

    public MapPresenterFactory(MapModule module, Provider<MapModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MapContract.Model get() {
        // The provider is queried on every call; whether models are shared is decided by
        // modelProvider.
        return providePresenter(module, modelProvider.get());
    }

    public static MapPresenterFactory create(MapModule module,
                                             Provider<MapModel> modelProvider) {
        return new MapPresenterFactory(module, modelProvider);
    }

    public static MapContract.Model providePresenter(MapModule instance, MapModel model) {
        // provideModel returns the MapModel it receives, so a NullPointerException here comes from
        // a null model.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
