/*
 * Connects CommodityListActivity's list and refresh layout fields to views in a layout root and
 * clears them again. A missing or wrongly typed view fails at once in the constructor. unbind
 * nulls both fields and the held activity, so it works only once.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommodityListActivity_ViewBinding implements Unbinder {
    private CommodityListActivity activity;

    public CommodityListActivity_ViewBinding(CommodityListActivity activity, View source) {
        this.activity = activity;

        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        activity.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CommodityListActivity activity = this.activity;
        // After the first unbind the activity reference is null, so any later call throws here.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.recyclerView = null;
        activity.smartRefreshLayout = null;
    }
}
