package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.SimpleContract;
import com.solberen.carlifeuser.mvp.model.CarBusinessDetailsModel;

/**
 * Stores the SimpleContract.View2 and returns it for every request. A null view is accepted and
 * fails only when read.
 */
public class CarBusinessDetailsModule {
    private SimpleContract.View2 view;

    /**
     * 构建CarBusinessDetailsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public CarBusinessDetailsModule(SimpleContract.View2 view) {
        this.view = view;
    }

    SimpleContract.View2 provideCarBusinessDetailsView() {
        return this.view;
    }

    /**
     * 用来绑定Model
     */
    SimpleContract.Model asContract(CarBusinessDetailsModel model) {
        // Same instance, only widened to SimpleContract.Model.
        return model;
    }
}
