/*
 * Keeps the view given at construction for the completed-order list and returns it on request,
 * while asContract hands an OrderCompletedModel back typed as OrderListContract.Model.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.OrderListContract;
import com.solberen.carlifeuser.mvp.model.OrderCompletedModel;

public class OrderCompletedModule {
    private OrderListContract.View2 view;

    /**
     * 构建OrderCompletedModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public OrderCompletedModule(OrderListContract.View2 view) {
        // Null is accepted here and only fails in OrderCompletedViewFactory's null check.
        this.view = view;
    }

    OrderListContract.View2 provideOrderCompletedView() {
        return this.view;
    }

    /**
     * 用来绑定Model
     */
    OrderListContract.Model asContract(OrderCompletedModel model) {
        return model;
    }
}
