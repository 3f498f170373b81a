/*
 * Declares injection for StoreListActivity plus a nested Builder whose chained setters take an
 * AppComponent and a StoreListContract.View2.
 */
package com.solberen.carlifeuser.di.component;

import com.solberen.carlifeuser.mvp.contract.StoreListContract;
import com.solberen.carlifeuser.mvp.ui.activity.StoreListActivity;

public interface StoreListComponent {
    void inject(StoreListActivity activity);

    interface Builder {
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder view(StoreListContract.View2 view);

        StoreListComponent build();
    }
}
