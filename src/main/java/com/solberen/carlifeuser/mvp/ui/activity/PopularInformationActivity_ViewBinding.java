/*
 * Binds PopularInformationActivity's recyclerView, smartRefreshLayout and carStatusView fields to
 * their views by id in the constructor, and clears them in unbind.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PopularInformationActivity_ViewBinding implements Unbinder {
    private PopularInformationActivity target;
    public PopularInformationActivity_ViewBinding(PopularInformationActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in the message, if its id is not in the layout or
        // the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.carStatusView = Utils.findRequiredViewAsType(source, R.id.car_status, "field 'carStatusView'", CarStatusView.class);
    }

    @Override
    public void unbind() {
        PopularInformationActivity target = this.target;
        // A second unbind fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to these views once bindings are
        // cleared.
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.carStatusView = null;
    }
}
