/*
 * Declares one injection entry point accepting an OrderCompletedActivity instance.
 */
package com.solberen.carlifeuser.di.component;

import com.solberen.carlifeuser.mvp.ui.activity.OrderCompletedActivity;

public interface OrderCompletedComponent {
    void inject(OrderCompletedActivity activity);
}
