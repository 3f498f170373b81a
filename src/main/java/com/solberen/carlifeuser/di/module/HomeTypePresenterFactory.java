/*
 * Produces a CategoryContract.Model: get() obtains a HomeTypeModel from modelProvider, then the
 * static providePresenter passes it through HomeTypeModule.provideModel and checks that the result
 * is not null before returning it.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.CategoryContract;
import com.solberen.carlifeuser.mvp.model.HomeTypeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeTypePresenterFactory implements Factory<CategoryContract.Model> {
    private final HomeTypeModule module;
    private final Provider<HomeTypeModel> modelProvider;

    public HomeTypePresenterFactory(HomeTypeModule module,
                                    Provider<HomeTypeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CategoryContract.Model get() {
        // The provider is asked again on each call, so reuse of the model depends on how
        // modelProvider was built.
        return providePresenter(module, modelProvider.get());
    }

    public static HomeTypePresenterFactory create(HomeTypeModule module,
                                                  Provider<HomeTypeModel> modelProvider) {
        return new HomeTypePresenterFactory(module, modelProvider);
    }

    public static CategoryContract.Model providePresenter(HomeTypeModule instance, HomeTypeModel model) {
        // Since provideModel hands back its argument, a NullPointerException here means the
        // provider supplied a null HomeTypeModel.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
