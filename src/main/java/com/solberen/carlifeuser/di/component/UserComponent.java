/*
 * Declares injection for UserActivity and a nested Builder whose view setter is named userContract
 * and takes a PermissionContract.View2.
 */
package com.solberen.carlifeuser.di.component;

import com.solberen.carlifeuser.mvp.contract.PermissionContract;
import com.solberen.carlifeuser.mvp.ui.activity.UserActivity;

public interface UserComponent {
    void inject(UserActivity activity);

    interface Builder {
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder userContract(PermissionContract.View2 view);

        UserComponent build();
    }
}
