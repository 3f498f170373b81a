/*
 * Holds the address view passed at construction and returns it on request, while asContract widens
 * an AddressModel to the contract's Model type without wrapping it.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.AddressCarContract;
import com.solberen.carlifeuser.mvp.model.AddressModel;

public class AddressModule {
    private AddressCarContract.View2 view;

    /**
     * 构建AddressModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public AddressModule(AddressCarContract.View2 view) {
        // Null is not rejected here; it fails later in AddressViewFactory's null check.
        this.view = view;
    }

    AddressCarContract.View2 provideAddressView(){
        return this.view;
    }


    /**
     * 用来绑定Model
     */
    AddressCarContract.Model asContract(AddressModel model) {
        return model;
    }
}
