/*
 * Produces EditUserPresenter objects for Dagger. Construction takes the SexContract model and
 * View2 from their providers. The error handler, application, image loader and app manager are
 * then assigned through EditUserPresenterInjector. Every get builds a new presenter, because no
 * instance is cached.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.SexContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EditUserPresenterFactory implements Factory<EditUserPresenter> {

    /**
     * These are read only during buildPresenter, so the providers' bindings decide whether
     * presenters share these objects.
     */
    private final Provider<SexContract.Model> modelProvider;
    private final Provider<SexContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public EditUserPresenterFactory(Provider<SexContract.Model> modelProvider, Provider<SexContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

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
    public EditUserPresenter get() {
        EditUserPresenter instance = buildPresenter();
        return instance;
    }

    public EditUserPresenter buildPresenter() {

        // The model and view go through the constructor, and the remaining four are set
        // afterwards. The constructor therefore cannot use the injected fields.
        EditUserPresenter editUserPresenter = new EditUserPresenter(modelProvider.get(), viewProvider.get());

        // One provider call per dependency per build. A throwing provider aborts before the
        // presenter is returned.
        EditUserPresenterInjector.injectErrorHandler(editUserPresenter, errorHandlerProvider.get());

        EditUserPresenterInjector.injectApplication(editUserPresenter, applicationProvider.get());

        EditUserPresenterInjector.injectImageLoader(editUserPresenter, imageLoaderProvider.get());

        EditUserPresenterInjector.injectAppManager(editUserPresenter, appManagerProvider.get());

        return editUserPresenter;

    }

    /**
     * Equivalent to the constructor. It keeps the providers and does not call them.
     */
    public static EditUserPresenterFactory create(Provider<SexContract.Model> modelProvider, Provider<SexContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        return new EditUserPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);

    }
}
