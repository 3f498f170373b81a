/*
 * Binds ShoppingMallFragment's three view fields to views looked up by id in the given source
 * view, and releases them. findRequiredViewAsType throws if a view is missing or has the wrong
 * type. unbind nulls the fields and drops the target, so a second unbind call throws
 * IllegalStateException.
 */
package com.solberen.carlifeuser.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingMallFragment_ViewBinding implements Unbinder {
    private ShoppingMallFragment target;

    public ShoppingMallFragment_ViewBinding(ShoppingMallFragment target, View source) {
        this.target = target;

        target.recyclerViewShopping = Utils.findRequiredViewAsType(source, R.id.recyclerView_shopping, "field 'recyclerViewShopping'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.cancelAction = Utils.findRequiredViewAsType(source, R.id.cancel_action, "field 'cancelAction'", CarStatusView.class);

    }

    @Override
    public void unbind() {
        ShoppingMallFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewShopping = null;
        target.smartRefreshLayout = null;
        target.cancelAction = null;
    }


}
