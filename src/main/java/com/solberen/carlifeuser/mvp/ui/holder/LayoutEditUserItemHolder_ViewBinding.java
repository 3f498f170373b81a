/*
 * Points LayoutEditUserItemHolder's two TextView fields at views found by id under the given root
 * view, and clears them again on unbind.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;

public class LayoutEditUserItemHolder_ViewBinding implements Unbinder {
    private LayoutEditUserItemHolder target;

    public LayoutEditUserItemHolder_ViewBinding(LayoutEditUserItemHolder target, View source) {
        this.target = target;

        // These lookups are required: if an id is missing or the view is not a TextView, binding
        // fails instead of leaving a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        LayoutEditUserItemHolder target = this.target;
        // unbind may run only once. The target is nulled before its fields, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvName = null;
    }
}
