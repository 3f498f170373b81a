package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.RedeemListContract;
import com.solberen.carlifeuser.mvp.model.SearchShoppingModel;

/**
 * Stores the RedeemListContract.View2 and returns it unchanged for each request. Null is not
 * rejected at construction.
 */
public class SearchShoppingModule {
    private RedeemListContract.View2 view;

    /**
     * 构建SearchShoppingModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public SearchShoppingModule(RedeemListContract.View2 view) {
        this.view = view;
    }

    RedeemListContract.View2 provideSearchShoppingView() {
        return this.view;
    }

    /**
     * 用来绑定Model
     */
    RedeemListContract.Model asContract(SearchShoppingModel model) {
        // Same instance, widened to RedeemListContract.Model.
        return model;
    }
}
