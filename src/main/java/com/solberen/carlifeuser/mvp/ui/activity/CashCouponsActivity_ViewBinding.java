/*
 * Connects CashCouponsActivity's five view fields (three texts, the list and the price) to views
 * in a layout root, and clears them again. findRequiredViewAsType fails at once if an id is
 * missing or the view has another type. unbind nulls each field and the held activity, so a second
 * call is rejected.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;

public class CashCouponsActivity_ViewBinding implements Unbinder {
    private CashCouponsActivity activity;

    public CashCouponsActivity_ViewBinding(CashCouponsActivity activity, View source) {
        this.activity = activity;

        // The quoted field name appears in the error raised when this view cannot be found or
        // cast.
        activity.tvTitleS = Utils.findRequiredViewAsType(source, R.id.tv_title_s, "field 'tvTitleS'", TextView.class);
        activity.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        activity.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        activity.tvShowMoney = Utils.findRequiredViewAsType(source, R.id.tv_show_money, "field 'tvShowMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        CashCouponsActivity activity = this.activity;
        // The held activity is nulled right after this check, so a repeated unbind throws instead
        // of running again.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.tvTitleS = null;
        activity.tvTime = null;
        activity.tvMsg = null;
        activity.recyclerView = null;
        activity.tvShowMoney = null;
    }
}
