package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.StubContract;
import com.solberen.carlifeuser.mvp.model.SaleDetailsModel;

/**
 * Stores the StubContract.View2 and returns it for every request. A null view is only caught later
 * by the view factory.
 */
public class SaleDetailsModule {
    private StubContract.View2 view;

    /**
     * 构建SaleDetailsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public SaleDetailsModule(StubContract.View2 view) {
        this.view = view;
    }

    StubContract.View2 provideSaleDetailsView() {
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
