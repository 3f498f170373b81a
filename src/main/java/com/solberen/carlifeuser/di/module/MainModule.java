/*
 * Keeps the HomeContract.View2 from its constructor for MainViewFactory, and its provideModel
 * returns a MainModel unchanged as HomeContract.Model for MainPresenterFactory.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.HomeContract;
import com.solberen.carlifeuser.mvp.model.MainModel;

public class MainModule {
    /**
     * Accepted without a check; MainViewFactory is where a null view is rejected.
     */
    private HomeContract.View2 view;

    /**
     * 构建MainModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public MainModule(HomeContract.View2 view) {
        this.view = view;
    }

    HomeContract.View2 getView() {
        return view;
    }

    HomeContract.Model provideModel(MainModel model) {
        return model;
    }
}
