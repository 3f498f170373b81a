/*
 * Declares one injection entry point that accepts an AddressActivity instance.
 */
package com.solberen.carlifeuser.di.component;

import com.solberen.carlifeuser.mvp.ui.activity.AddressActivity;

public interface AddressComponent {
    void inject(AddressActivity activity);
}
