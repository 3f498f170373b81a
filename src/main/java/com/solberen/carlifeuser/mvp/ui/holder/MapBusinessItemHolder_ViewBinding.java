/*
 * Binds MapBusinessItemHolder's tvTitle to the view with id tv_title under the root, and clears it
 * on unbind.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;

public class MapBusinessItemHolder_ViewBinding implements Unbinder {
    private MapBusinessItemHolder target;

    public MapBusinessItemHolder_ViewBinding(MapBusinessItemHolder target, View source) {
        this.target = target;

        // Binding fails right away if tv_title is missing or is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        MapBusinessItemHolder target = this.target;
        // Unbinding twice throws, since the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
