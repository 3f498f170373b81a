/*
 * Keeps the MapContract.View2 from its constructor for MapViewFactory, and provideModel returns a
 * MapModel as MapContract.Model for MapPresenterFactory.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.MapContract;
import com.solberen.carlifeuser.mvp.model.MapModel;

public class MapModule {
    /**
     * Not checked for null here; MapViewFactory's get() is where a null fails.
     */
    private MapContract.View2 view;

    /**
     * 构建MapModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public MapModule(MapContract.View2 view) {
        this.view = view;
    }

    MapContract.View2 getView() {
        return view;
    }

    MapContract.Model provideModel(MapModel model) {
        return model;
    }
}
