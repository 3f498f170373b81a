/*
 * Supplies a PlainContract.Model: get() pulls a MyCollectionModel from modelProvider and hands it,
 * with the module, to the static providePresenter, which converts it through
 * MyCollectionModule.provideModel and rejects a null result.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.PlainContract;
import com.solberen.carlifeuser.mvp.model.MyCollectionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyCollectionPresenterFactory implements Factory<PlainContract.Model> {
    private final MyCollectionModule module;
    private final Provider<MyCollectionModel> modelProvider;

    public MyCollectionPresenterFactory(MyCollectionModule module,
                                        Provider<MyCollectionModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public PlainContract.Model get() {
        // A new modelProvider.get() call is made per get(), so whether the same model comes back
        // each time depends on that provider.
        return providePresenter(module, modelProvider.get());
    }

    public static MyCollectionPresenterFactory create(MyCollectionModule module,
                                                      Provider<MyCollectionModel> modelProvider) {
        return new MyCollectionPresenterFactory(module, modelProvider);
    }

    public static PlainContract.Model providePresenter(MyCollectionModule instance, MyCollectionModel model) {
        // Since provideModel returns its input, this throws NullPointerException only if the
        // MyCollectionModel passed in is null.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
