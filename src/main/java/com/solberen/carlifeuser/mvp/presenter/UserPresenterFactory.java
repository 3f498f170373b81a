/*
 * Builds UserPresenter objects for Dagger from seven providers. Its injected set differs from the
 * other presenter factories here: it has no image loader, and it adds a list of UserTemp and a
 * RecyclerView adapter. The PermissionContract model and View2 go into the constructor. The error
 * handler, app manager, application, user list and adapter are then set through
 * UserPresenterInjector. Nothing is cached.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.solberen.carlifeuser.mvp.contract.PermissionContract;
import com.solberen.carlifeuser.mvp.model.entity.UserTemp;
import com.jess.arms.integration.AppManager;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenterFactory implements Factory<UserPresenter> {

    private final Provider<PermissionContract.Model> modelProvider;
    private final Provider<PermissionContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;
    /**
     * Whatever list and adapter this pair supplies ends up in the presenter. Whether they are the
     * same objects a screen holds depends on the bindings.
     */
    private final Provider<List<UserTemp>> userListProvider;
    private final Provider<RecyclerView.Adapter> adapterProvider;

    public UserPresenterFactory(Provider<PermissionContract.Model> modelProvider, Provider<PermissionContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<List<UserTemp>> userListProvider, Provider<RecyclerView.Adapter> adapterProvider) {

        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
        this.userListProvider = userListProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * Delegates to buildPresenter.
     */
    @Override
    public UserPresenter get() {
        UserPresenter instance = buildPresenter();
        return instance;
    }

    public UserPresenter buildPresenter() {

        // The constructor gets only the model and view, so the list and adapter are not yet set
        // while it runs.
        UserPresenter userPresenter = new UserPresenter(modelProvider.get(), viewProvider.get());

        // Here the app manager is injected before the application, unlike the other factories.
        // Each assignment is independent, so the order only matters if a provider has side
        // effects.
        UserPresenterInjector.injectErrorHandler(userPresenter, errorHandlerProvider.get());

        UserPresenterInjector.injectAppManager(userPresenter, appManagerProvider.get());

        UserPresenterInjector.injectApplication(userPresenter, applicationProvider.get());

        UserPresenterInjector.injectUserList(userPresenter, userListProvider.get());

        UserPresenterInjector.injectAdapter(userPresenter, adapterProvider.get());

        return userPresenter;

    }

    /**
     * Same as the constructor, with seven providers in the same order. None is resolved here.
     */
    public static UserPresenterFactory create(Provider<PermissionContract.Model> modelProvider, Provider<PermissionContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<List<UserTemp>> userListProvider, Provider<RecyclerView.Adapter> adapterProvider) {

        return new UserPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider, userListProvider, adapterProvider);

    }
}
