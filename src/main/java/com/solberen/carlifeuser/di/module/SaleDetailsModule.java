package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.StubContract;
import com.solberen.carlifeuser.mvp.model.SaleDetailsModel;

/**
 * Stores the StubContract.View and returns it for every request. A null view is only caught later
 * by the view factory.
 */
public class SaleDetailsModule {
    private StubContract.View view;

    /**
     * 构建SaleDetailsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public SaleDetailsModule(StubContract.View view) {
        this.view = view;
    }

    StubContract.View provideSaleDetailsView() {
        return this.view;
    }

    /**
     * 用来绑定Model
     */
    StubContract.Model asContract(SaleDetailsModel model) {
        // Same instance, widened to StubContract.Model.
        return model;
    }
}
