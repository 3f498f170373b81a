/*
 * Assigns five dependencies directly into an existing UserPresenter, among them a List of UserTemp
 * and a RecyclerView adapter. UserPresenterFactory calls all five after construction, and each
 * simply overwrites its field.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.solberen.carlifeuser.mvp.model.entity.UserTemp;
import com.jess.arms.integration.AppManager;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenterInjector {

    public static void injectErrorHandler(UserPresenter userPresenter, RxErrorHandler errorHandler) {
        userPresenter.errorHandler = errorHandler;
    }

    public static void injectAppManager(UserPresenter userPresenter, AppManager appManager) {
        userPresenter.appManager = appManager;
    }

    public static void injectApplication(UserPresenter userPresenter, Application application) {
        userPresenter.application = application;
    }

    /**
     * The list reference is stored as given. The presenter and any other holder of the reference
     * see the same contents.
     */
    public static void injectUserList(UserPresenter userPresenter, List<UserTemp> userList) {
        userPresenter.userList = userList;
    }

    public static void injectAdapter(UserPresenter userPresenter, RecyclerView.Adapter adapter) {
        userPresenter.adapter = adapter;
    }
}
