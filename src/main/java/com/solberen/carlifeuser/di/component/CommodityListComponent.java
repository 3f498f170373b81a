/*
 * Declares injection for CommodityListActivity plus a nested Builder whose chained setters take a
 * StoreProductContract.View2 and an AppComponent, ending in build.
 */
package com.solberen.carlifeuser.di.component;

import com.solberen.carlifeuser.mvp.contract.StoreProductContract;
import com.solberen.carlifeuser.mvp.ui.activity.CommodityListActivity;

public interface CommodityListComponent {
    void inject(CommodityListActivity activity);

    interface Builder {
        Builder view(StoreProductContract.View2 view);

        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        CommodityListComponent build();
    }
}
