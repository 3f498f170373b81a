/*
 * Stores the PhoneLoginContract.View2 it is constructed with and offers it through getView, and
 * provideModel gives back a LoginModel unchanged, typed as PhoneLoginContract.Model.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.PhoneLoginContract;
import com.solberen.carlifeuser.mvp.model.LoginModel;

public class LoginModule {
    /**
     * This may hold null; LoginViewFactory's check is what turns that into an error.
     */
    private PhoneLoginContract.View2 view;

    /**
     * 构建LoginModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public LoginModule(PhoneLoginContract.View2 view) {
        this.view = view;
    }

    PhoneLoginContract.View2 getView() {
        return view;
    }

    PhoneLoginContract.Model provideModel(LoginModel model) {
        return model;
    }
}
