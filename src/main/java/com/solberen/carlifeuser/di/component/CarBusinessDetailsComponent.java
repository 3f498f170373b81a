/*
 * Declares one injection entry point accepting a CarBusinessDetailsActivity instance.
 */
package com.solberen.carlifeuser.di.component;

import com.solberen.carlifeuser.mvp.ui.activity.CarBusinessDetailsActivity;

public interface CarBusinessDetailsComponent {
    void inject(CarBusinessDetailsActivity activity);
}
