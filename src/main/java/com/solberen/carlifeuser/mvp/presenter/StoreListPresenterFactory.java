/*
 * Produces StoreListPresenter objects for Dagger. The StoreListContract model and View2 come in
 * through the constructor. The error handler, application, image loader and app manager are set
 * afterwards through StoreListPresenterInjector. Nothing is kept, so each get makes a new
 * presenter.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.StoreListContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StoreListPresenterFactory implements Factory<StoreListPresenter> {

    /**
     * These are accessed only while building. A provider's binding decides whether presenters
     * share its object.
     */
    private final Provider<StoreListContract.Model> modelProvider;
    private final Provider<StoreListContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public StoreListPresenterFactory(Provider<StoreListContract.Model> modelProvider, Provider<StoreListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Forwards to buildPresenter.
     */
    @Override
    public StoreListPresenter get() {
        StoreListPresenter instance = buildPresenter();
        return instance;
    }

    public StoreListPresenter buildPresenter() {

        // Only the model and view exist during construction. The four remaining fields are
        // assigned after it returns.
        StoreListPresenter storeListPresenter = new StoreListPresenter(modelProvider.get(), viewProvider.get());

        // Exactly one provider call per dependency per build. A throwing provider stops the build
        // before return.
        StoreListPresenterInjector.injectErrorHandler(storeListPresenter, errorHandlerProvider.get());

        StoreListPresenterInjector.injectApplication(storeListPresenter, applicationProvider.get());

        StoreListPresenterInjector.injectImageLoader(storeListPresenter, imageLoaderProvider.get());

        StoreListPresenterInjector.injectAppManager(storeListPresenter, appManagerProvider.get());

        return storeListPresenter;

    }

    /**
     * Same as the constructor. It keeps the providers unresolved.
     */
    public static StoreListPresenterFactory create(Provider<StoreListContract.Model> modelProvider, Provider<StoreListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        return new StoreListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);

    }
}
