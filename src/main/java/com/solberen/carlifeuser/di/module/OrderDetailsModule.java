/*
 * Holds the order-details view passed at construction and returns it on request, while asContract
 * returns an OrderDetailsModel typed as OrderDetailsContract.Model.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.OrderDetailsContract;
import com.solberen.carlifeuser.mvp.model.OrderDetailsModel;

public class OrderDetailsModule {
    private OrderDetailsContract.View2 view;

    /**
     * 构建OrderDetailsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public OrderDetailsModule(OrderDetailsContract.View2 view) {
        // Null is stored as given and only fails once OrderDetailsViewFactory reads it.
        this.view = view;
    }

    OrderDetailsContract.View2 provideOrderDetailsView() {
        return this.view;
    }

    /**
     * 用来绑定Model
     */
    OrderDetailsContract.Model asContract(OrderDetailsModel model) {
        return model;
    }
}
