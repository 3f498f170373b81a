/*
 * Assigns PackageDetailsActivity's recyclerView field from its layout and fails if that view is
 * missing or is not a RecyclerView. unbind sets the field to null again and throws if it has
 * already been called once.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;

public class PackageDetailsActivity_ViewBinding implements Unbinder {
    private PackageDetailsActivity target;

    public PackageDetailsActivity_ViewBinding(PackageDetailsActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PackageDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

    }
}
