/*
 * Interface with one method that takes an EditUserActivity to inject into.
 */
package com.solberen.carlifeuser.di.component;

import com.solberen.carlifeuser.mvp.ui.activity.EditUserActivity;

public interface EditUserComponent {

    void inject(EditUserActivity editUserActivity);
}
