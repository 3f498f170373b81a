/*
 * Holds the CategoryContract.View2 given at construction for HomeTypeViewFactory and, through
 * provideModel, returns a HomeTypeModel unchanged as its CategoryContract.Model interface for
 * HomeTypePresenterFactory.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.CategoryContract;
import com.solberen.carlifeuser.mvp.model.HomeTypeModel;

public class HomeTypeModule {
    /**
     * No null check happens on assignment; a null view is caught only when HomeTypeViewFactory
     * asks for it.
     */
    private CategoryContract.View2 view;

    /**
     * 构建HomeTypeModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public HomeTypeModule(CategoryContract.View2 view) {
        this.view = view;
    }

    CategoryContract.View2 getView() {
        return view;
    }

    CategoryContract.Model provideModel(HomeTypeModel model) {
        return model;
    }
}
