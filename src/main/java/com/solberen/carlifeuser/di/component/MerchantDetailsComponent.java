/*
 * Declares injection for MerchantDetailsActivity plus a nested Builder whose chained setters take
 * an AppComponent and a MerchantContract.View2 before build.
 */
package com.solberen.carlifeuser.di.component;

import com.solberen.carlifeuser.mvp.contract.MerchantContract;
import com.solberen.carlifeuser.mvp.ui.activity.MerchantDetailsActivity;

public interface MerchantDetailsComponent {
    void inject(MerchantDetailsActivity activity);

    interface Builder {
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder view(MerchantContract.View2 view);

        MerchantDetailsComponent build();
    }
}
