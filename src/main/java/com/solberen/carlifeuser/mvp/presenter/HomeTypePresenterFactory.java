/*
 * Builds HomeTypePresenter objects for Dagger. The CategoryContract model and View2 go into the
 * constructor. The error handler, application, image loader and app manager are then set through
 * HomeTypePresenterInjector. No instance is kept, so each get returns a new presenter.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.CategoryContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeTypePresenterFactory implements Factory<HomeTypePresenter> {

    /**
     * Read only inside buildPresenter. Sharing of these objects across presenters comes from the
     * providers' bindings.
     */
    private final Provider<CategoryContract.Model> modelProvider;
    private final Provider<CategoryContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public HomeTypePresenterFactory(Provider<CategoryContract.Model> modelProvider, Provider<CategoryContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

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
    public HomeTypePresenter get() {
        HomeTypePresenter instance = buildPresenter();
        return instance;
    }

    public HomeTypePresenter buildPresenter() {

        // Only the model and view are available during construction. The four injected fields are
        // assigned after it finishes.
        HomeTypePresenter homeTypePresenter = new HomeTypePresenter(modelProvider.get(), viewProvider.get());

        // Each provider is called exactly once per build. If one throws, no presenter is returned.
        HomeTypePresenterInjector.injectErrorHandler(homeTypePresenter, errorHandlerProvider.get());

        HomeTypePresenterInjector.injectApplication(homeTypePresenter, applicationProvider.get());

        HomeTypePresenterInjector.injectImageLoader(homeTypePresenter, imageLoaderProvider.get());

        HomeTypePresenterInjector.injectAppManager(homeTypePresenter, appManagerProvider.get());

        return homeTypePresenter;

    }

    /**
     * Static form of the constructor. It holds the providers unresolved until get.
     */
    public static HomeTypePresenterFactory create(Provider<CategoryContract.Model> modelProvider, Provider<CategoryContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        return new HomeTypePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);

    }
}
