/*
 * Builds SplashPresenter objects for Dagger. The SplashContract model and View2 go into the
 * constructor. The error handler, application, image loader and app manager are then assigned
 * through SplashPresenterInjector. No instance is cached, so each get gives a new presenter.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.SplashContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {

    /**
     * Read only inside buildPresenter. Whether objects are shared comes from the providers'
     * bindings.
     */
    private final Provider<SplashContract.Model> modelProvider;
    private final Provider<SplashContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public SplashPresenterFactory(Provider<SplashContract.Model> modelProvider, Provider<SplashContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Delegates to buildPresenter.
     */
    @Override
    public SplashPresenter get() {
        SplashPresenter instance = buildPresenter();
        return instance;
    }

    public SplashPresenter buildPresenter() {

        // The model and view are passed at construction. The other four fields are filled in
        // afterwards, so the constructor cannot use them.
        SplashPresenter splashPresenter = new SplashPresenter(modelProvider.get(), viewProvider.get());

        // Each provider is called once per build. If one throws, the presenter is not returned.
        SplashPresenterInjector.injectErrorHandler(splashPresenter, errorHandlerProvider.get());

        SplashPresenterInjector.injectApplication(splashPresenter, applicationProvider.get());

        SplashPresenterInjector.injectImageLoader(splashPresenter, imageLoaderProvider.get());

        SplashPresenterInjector.injectAppManager(splashPresenter, appManagerProvider.get());

        return splashPresenter;

    }

    /**
     * Static equivalent of the constructor. It resolves no provider.
     */
    public static SplashPresenterFactory create(Provider<SplashContract.Model> modelProvider, Provider<SplashContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        return new SplashPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);

    }
}
