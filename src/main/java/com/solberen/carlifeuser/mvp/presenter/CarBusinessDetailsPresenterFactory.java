/*
 * Builds CarBusinessDetailsPresenter objects for Dagger. The six providers given to create or the
 * constructor are kept as they are. Each get call passes the model and View2 into the presenter's
 * constructor, then sets the error handler, application, image loader and app manager through
 * CarBusinessDetailsPresenterInjector. Nothing is cached, so every call returns a new presenter.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.SimpleContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CarBusinessDetailsPresenterFactory implements Factory<CarBusinessDetailsPresenter> {

    /**
     * These providers are read only inside buildPresenter. A provider's binding decides whether
     * successive presenters share the object it supplies.
     */
    private final Provider<SimpleContract.Model> modelProvider;
    private final Provider<SimpleContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public CarBusinessDetailsPresenterFactory(Provider<SimpleContract.Model> modelProvider, Provider<SimpleContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Delegates to buildPresenter, so get and buildPresenter return the same kind of fully
     * injected instance.
     */
    @Override
    public CarBusinessDetailsPresenter get() {
        CarBusinessDetailsPresenter instance = buildPresenter();
        return instance;
    }

    public CarBusinessDetailsPresenter buildPresenter() {

        // Only the model and view reach the constructor. The other four values are assigned after
        // it returns, so constructor code cannot rely on them.
        CarBusinessDetailsPresenter carBusinessDetailsPresenter = new CarBusinessDetailsPresenter(modelProvider.get(), viewProvider.get());

        // Each provider is asked once per build. If a provider throws, the partly filled presenter
        // is never returned.
        CarBusinessDetailsPresenterInjector.injectErrorHandler(carBusinessDetailsPresenter, errorHandlerProvider.get());

        CarBusinessDetailsPresenterInjector.injectApplication(carBusinessDetailsPresenter, applicationProvider.get());

        CarBusinessDetailsPresenterInjector.injectImageLoader(carBusinessDetailsPresenter, imageLoaderProvider.get());

        CarBusinessDetailsPresenterInjector.injectAppManager(carBusinessDetailsPresenter, appManagerProvider.get());

        return carBusinessDetailsPresenter;

    }

    /**
     * Same as calling the constructor. It stores the providers themselves, not their values, so
     * nothing is resolved until get runs.
     */
    public static CarBusinessDetailsPresenterFactory create(Provider<SimpleContract.Model> modelProvider, Provider<SimpleContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        return new CarBusinessDetailsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);

    }
}
