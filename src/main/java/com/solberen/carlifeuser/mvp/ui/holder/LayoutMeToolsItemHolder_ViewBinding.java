/*
 * Points LayoutMeToolsItemHolder's ivIcon and tvName at views found by id under the given root,
 * and clears them on unbind.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;

public class LayoutMeToolsItemHolder_ViewBinding implements Unbinder {
    private LayoutMeToolsItemHolder target;

    public LayoutMeToolsItemHolder_ViewBinding(LayoutMeToolsItemHolder target, View source) {
        this.target = target;

        // Each lookup is required and type-checked, so a missing id or a wrong view class fails at
        // bind time.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before its fields, so any later unbind call throws.
        LayoutMeToolsItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvName = null;
    }
}
