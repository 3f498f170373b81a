/*
 * Creates CommodityListPresenter objects for Dagger from six stored providers. On every get, the
 * StoreProductContract model and View2 go into the constructor. The error handler, application,
 * image loader and app manager then follow through CommodityListPresenterInjector. The factory
 * keeps no instance, so two get calls give two separate presenters.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.StoreProductContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommodityListPresenterFactory implements Factory<CommodityListPresenter> {

    /**
     * The providers stay unresolved until buildPresenter runs. Whether objects are shared between
     * presenters depends on each provider's binding, not on this class.
     */
    private final Provider<StoreProductContract.Model> modelProvider;
    private final Provider<StoreProductContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public CommodityListPresenterFactory(Provider<StoreProductContract.Model> modelProvider, Provider<StoreProductContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Simply forwards to buildPresenter.
     */
    @Override
    public CommodityListPresenter get() {
        CommodityListPresenter instance = buildPresenter();
        return instance;
    }

    public CommodityListPresenter buildPresenter() {

        // Constructor arguments come first. The four injected fields are set only after the object
        // exists, so the constructor must not use them.
        CommodityListPresenter commodityListPresenter = new CommodityListPresenter(modelProvider.get(), viewProvider.get());

        // Every provider's get runs once per build. An exception from one stops the build before
        // the presenter is returned.
        CommodityListPresenterInjector.injectErrorHandler(commodityListPresenter, errorHandlerProvider.get());

        CommodityListPresenterInjector.injectApplication(commodityListPresenter, applicationProvider.get());

        CommodityListPresenterInjector.injectImageLoader(commodityListPresenter, imageLoaderProvider.get());

        CommodityListPresenterInjector.injectAppManager(commodityListPresenter, appManagerProvider.get());

        return commodityListPresenter;

    }

    /**
     * Static creator matching the constructor. Provider order here must match the parameter order,
     * or the compiler rejects mismatched types.
     */
    public static CommodityListPresenterFactory create(Provider<StoreProductContract.Model> modelProvider, Provider<StoreProductContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        return new CommodityListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);

    }
}
