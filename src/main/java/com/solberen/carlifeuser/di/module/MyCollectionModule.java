/*
 * Holds the PlainContract.View2 given at construction for MyCollectionViewFactory, and
 * provideModel returns a MyCollectionModel unchanged as PlainContract.Model for
 * MyCollectionPresenterFactory.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.PlainContract;
import com.solberen.carlifeuser.mvp.model.MyCollectionModel;

public class MyCollectionModule {
    /**
     * A null is stored without complaint; MyCollectionViewFactory rejects it later, when it reads
     * the view.
     */
    private PlainContract.View2 view;

    /**
     * 构建MyCollectionModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public MyCollectionModule(PlainContract.View2 view) {
        this.view = view;
    }

    PlainContract.View2 getView() {
        return view;
    }

    PlainContract.Model provideModel(MyCollectionModel model) {
        return model;
    }
}
