/*
 * Binds the recycler view, refresh layout and status view of a MessageFragment by id, with no
 * click handlers. unbind() clears those three fields once and throws IllegalStateException if it
 * is called again.
 */
package com.solberen.carlifeuser.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // Throws IllegalStateException if cancel_action is missing or is not a CarStatusView.
        target.cancelAction = Utils.findRequiredViewAsType(source, R.id.cancel_action, "field 'cancelAction'", CarStatusView.class);
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        // A null target means unbind() has already run.
        if (target != null) {
            this.target = null;
            target.recyclerView = null;
            target.smartRefreshLayout = null;
            target.cancelAction = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
