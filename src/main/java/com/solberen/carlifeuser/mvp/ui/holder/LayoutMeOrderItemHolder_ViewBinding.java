/*
 * Attaches LayoutMeOrderItemHolder's icon, name and marker fields to views found by id under the
 * root view, and detaches them on unbind.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;

public class LayoutMeOrderItemHolder_ViewBinding implements Unbinder {
    private LayoutMeOrderItemHolder target;

    public LayoutMeOrderItemHolder_ViewBinding(LayoutMeOrderItemHolder target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The marker is looked up as a plain View, so tv_msg_point may be any view type, but it
        // must exist.
        target.tvMsgPoint = Utils.findRequiredView(source, R.id.tv_msg_point, "field 'tvMsgPoint'");
    }

    @Override
    public void unbind() {
        LayoutMeOrderItemHolder target = this.target;
        // A second unbind throws, because the target reference is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvName = null;
        target.tvMsgPoint = null;
    }
}
