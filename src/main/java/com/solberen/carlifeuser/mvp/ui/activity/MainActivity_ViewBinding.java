/*
 * Resolves the main activity's navigation bar from the root view into its field, and clears that
 * field in unbind. A missing or wrongly typed view throws IllegalStateException at bind time, and
 * a second unbind throws because the target is already null.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import butterknife.Unbinder;

import com.solberen.carlifeuser.R;

public class MainActivity_ViewBinding implements Unbinder {
    private com.solberen.carlifeuser.mvp.ui.activity.MainActivity target;

    public MainActivity_ViewBinding(com.solberen.carlifeuser.mvp.ui.activity.MainActivity target, android.view.View source) {
        this.target = target;

        target.navigationBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", com.solberen.carlifeuser.mvp.ui.widget.CarNavigationBarView.class);
    }

    @Override
    public void unbind() {
        com.solberen.carlifeuser.mvp.ui.activity.MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationBar = null;
    }
}
