package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.PaymentContract;
import com.solberen.carlifeuser.mvp.model.PayModel;

/**
 * Stores one PaymentContract.View2 and returns it for every request. Null is accepted at
 * construction.
 */
public class PayModule {
    private PaymentContract.View2 view;

    /**
     * 构建PayModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public PayModule(PaymentContract.View2 view) {
        this.view = view;
    }

    PaymentContract.View2 providePayView() {
        return this.view;
    }

    /**
     * 用来绑定Model
     */
    PaymentContract.Model asContract(PayModel model) {
        // Same instance, widened to PaymentContract.Model.
        return model;
    }
}
