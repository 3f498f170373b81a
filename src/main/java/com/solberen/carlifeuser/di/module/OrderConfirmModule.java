/*
 * Stores the order-confirm view given at construction and returns it on request, while asContract
 * returns an OrderConfirmModel typed as OrderPayContract.Model.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.OrderPayContract;
import com.solberen.carlifeuser.mvp.model.OrderConfirmModel;

public class OrderConfirmModule {
    private OrderPayContract.View2 view;

    /**
     * 构建OrderConfirmModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public OrderConfirmModule(OrderPayContract.View2 view) {
        // A null view is kept without complaint and only fails in OrderConfirmViewFactory.
        this.view = view;
    }

    OrderPayContract.View2 provideOrderConfirmView() {
        return this.view;
    }

    /**
     * 用来绑定Model
     */
    OrderPayContract.Model asContract(OrderConfirmModel model) {
        return model;
    }
}
