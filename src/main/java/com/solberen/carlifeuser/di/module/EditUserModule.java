/*
 * Keeps the SexContract.View2 passed to its constructor and hands it back through getView, while
 * provideModel returns the given EditUserModel typed as SexContract.Model.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.SexContract;
import com.solberen.carlifeuser.mvp.model.EditUserModel;

public class EditUserModule {
    /**
     * Null is accepted here; EditUserViewFactory only rejects it later, when it calls getView.
     */
    private SexContract.View2 view;

    /**
     * 构建EditUserModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public EditUserModule(SexContract.View2 view) {
        this.view = view;
    }

    SexContract.View2 getView() {
        return view;
    }

    SexContract.Model provideModel(EditUserModel model) {
        return model;
    }
}
