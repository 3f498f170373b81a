/*
 * Binds the two view fields of EvaluationCenterFragment to the views found by id in its layout,
 * and clears them again in unbind. findRequiredViewAsType throws if an id is missing or the view
 * has another type.
 */
package com.solberen.carlifeuser.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluationCenterFragment_ViewBinding implements Unbinder {
    private EvaluationCenterFragment fragment;

    public EvaluationCenterFragment_ViewBinding(EvaluationCenterFragment fragment, View source) {
        this.fragment = fragment;
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        fragment.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        EvaluationCenterFragment fragment = this.fragment;
        // A second unbind throws because the first one cleared the fragment reference.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        fragment.recyclerView = null;
        fragment.smartRefreshLayout = null;
    }
}
