/*
 * Pairs a model and a view for a detail screen and adds no requests of its own. Beyond the base
 * presenter, its only behavior is to drop its four helper references on destroy.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.SimpleContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CarBusinessDetailsPresenter extends BasePresenter<SimpleContract.Model, SimpleContract.View2> {
    /**
     * Cleared in onDestroy together with the three fields below.
     */
    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    Application application;

    public CarBusinessDetailsPresenter(SimpleContract.Model model, SimpleContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
