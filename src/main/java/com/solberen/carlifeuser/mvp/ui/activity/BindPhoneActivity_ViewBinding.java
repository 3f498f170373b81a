/*
 * Connects BindPhoneActivity's three view fields to views in a layout root and clears them again.
 * The constructor looks up each id with findRequiredViewAsType, which fails at once if a view is
 * missing or has another type. unbind nulls the same fields and drops the target, so it can
 * succeed only once.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
        this.target = target;

        target.tvBinName = Utils.findRequiredViewAsType(source, R.id.tv_bin_name, "field 'tvBinName'", TextView.class);
        target.ivLoginHead = Utils.findRequiredViewAsType(source, R.id.iv_login_head, "field 'ivLoginHead'", ImageView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBinName = null;
        target.ivLoginHead = null;
        target.ll = null;
    }
}
