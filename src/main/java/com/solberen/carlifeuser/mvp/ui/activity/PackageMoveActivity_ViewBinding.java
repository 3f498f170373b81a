/*
 * Binds PackageMoveActivity's recyclerView and smartRefreshLayout fields to their views by id in
 * the constructor, and clears them again in unbind.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PackageMoveActivity_ViewBinding implements Unbinder {
    private PackageMoveActivity target;

    public PackageMoveActivity_ViewBinding(PackageMoveActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in the message, if the id is not in the
        // layout or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PackageMoveActivity target = this.target;
        // Because target is cleared first, a second unbind call fails here instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
