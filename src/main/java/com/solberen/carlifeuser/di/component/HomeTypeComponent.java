/*
 * Interface with one method that takes a HomeTypeActivity to inject into.
 */
package com.solberen.carlifeuser.di.component;

import com.solberen.carlifeuser.mvp.ui.activity.HomeTypeActivity;

public interface HomeTypeComponent {

    void inject(HomeTypeActivity homeTypeActivity);
}
