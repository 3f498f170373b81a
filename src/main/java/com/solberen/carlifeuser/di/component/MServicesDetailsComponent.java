/*
 * Declares injection for MServicesDetailsActivity plus a nested Builder whose chained setters take
 * an AppComponent and a ServicesContract.View2 before build.
 */
package com.solberen.carlifeuser.di.component;

import com.solberen.carlifeuser.mvp.contract.ServicesContract;
import com.solberen.carlifeuser.mvp.ui.activity.MServicesDetailsActivity;

public interface MServicesDetailsComponent {
    void inject(MServicesDetailsActivity activity);

    interface Builder {
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder view(ServicesContract.View2 view);

        MServicesDetailsComponent build();
    }
}
