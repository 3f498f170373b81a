package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.SplashContract;
import com.solberen.carlifeuser.mvp.model.SplashModel;

/**
 * Stores one SplashContract.View2 and returns it for every request. Null is accepted here.
 */
public class SplashModule {
    private SplashContract.View2 view;

    /**
     * 构建SplashModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public SplashModule(SplashContract.View2 view) {
        this.view = view;
    }

    SplashContract.View2 provideSplashView() {
        return this.view;
    }

    /**
     * 用来绑定Model
     */
    SplashContract.Model asContract(SplashModel model) {
        // Same instance, widened to SplashContract.Model.
        return model;
    }
}
