/*
 * Declares one injection entry point accepting an OrderConfirmActivity instance.
 */
package com.solberen.carlifeuser.di.component;

import com.solberen.carlifeuser.mvp.ui.activity.OrderConfirmActivity;

public interface OrderConfirmComponent {
    void inject(OrderConfirmActivity activity);
}
