/*
 * Creates SearchShoppingPresenter objects for Dagger. The RedeemListContract model and View2 go to
 * the constructor. The error handler, application, image loader and app manager are added
 * afterwards through SearchShoppingPresenterInjector. Nothing is cached, so each get yields a
 * separate presenter.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.RedeemListContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchShoppingPresenterFactory implements Factory<SearchShoppingPresenter> {

    /**
     * These are used only in buildPresenter. Whether presenters share an object depends on how
     * that provider is bound.
     */
    private final Provider<RedeemListContract.Model> modelProvider;
    private final Provider<RedeemListContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public SearchShoppingPresenterFactory(Provider<RedeemListContract.Model> modelProvider, Provider<RedeemListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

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
    public SearchShoppingPresenter get() {
        SearchShoppingPresenter instance = buildPresenter();
        return instance;
    }

    public SearchShoppingPresenter buildPresenter() {

        // The constructor receives only the model and view. The other four dependencies arrive
        // after it returns, so the constructor cannot depend on them.
        SearchShoppingPresenter searchShoppingPresenter = new SearchShoppingPresenter(modelProvider.get(), viewProvider.get());

        // One get per provider per build. An exception from any provider ends the build before the
        // presenter is returned.
        SearchShoppingPresenterInjector.injectErrorHandler(searchShoppingPresenter, errorHandlerProvider.get());

        SearchShoppingPresenterInjector.injectApplication(searchShoppingPresenter, applicationProvider.get());

        SearchShoppingPresenterInjector.injectImageLoader(searchShoppingPresenter, imageLoaderProvider.get());

        SearchShoppingPresenterInjector.injectAppManager(searchShoppingPresenter, appManagerProvider.get());

        return searchShoppingPresenter;

    }

    /**
     * Same as the constructor. It stores the providers and resolves none of them here.
     */
    public static SearchShoppingPresenterFactory create(Provider<RedeemListContract.Model> modelProvider, Provider<RedeemListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        return new SearchShoppingPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);

    }
}
