/*
 * Binds BenefitCardRecordingActivity's list and refresh layout from the source view by id, and
 * clears them again. findRequiredViewAsType fails when an id is missing or has another type.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BenefitCardRecordingActivity_ViewBinding implements Unbinder {
    private BenefitCardRecordingActivity target;

    public BenefitCardRecordingActivity_ViewBinding(BenefitCardRecordingActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BenefitCardRecordingActivity target = this.target;
        // unbind can succeed only once; after that, target is null and any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
