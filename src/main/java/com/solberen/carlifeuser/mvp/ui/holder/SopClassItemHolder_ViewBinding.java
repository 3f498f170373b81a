/*
 * Binds SopClassItemHolder's tvTitle to the TextView with id tv_title, and clears it on unbind.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;

public class SopClassItemHolder_ViewBinding implements Unbinder {
    private SopClassItemHolder target;

    public SopClassItemHolder_ViewBinding(SopClassItemHolder target, View source) {
        this.target = target;

        // This lookup is required: a missing id or a non-TextView view fails immediately.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SopClassItemHolder target = this.target;
        // Only one unbind is allowed, and any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
