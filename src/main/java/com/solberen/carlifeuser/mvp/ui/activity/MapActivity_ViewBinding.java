/*
 * Binds MapActivity's map, title, right-bar text and top frame by id. Clicks on the title and
 * right-bar text are routed through debounced listeners to the activity's onClick. unbind reverses
 * every assignment and listener.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solberen.carlifeuser.R;

public class MapActivity_ViewBinding implements Unbinder {
    private MapActivity target;

    private View viewTvBarTitle;
    private View viewTvBarRight;

    /**
     * Each lookup throws if the id is missing from the layout or has the wrong type. The two
     * clickable views are kept so unbind can remove their listeners.
     */
    public MapActivity_ViewBinding(final MapActivity target, View source) {
        this.target = target;

        View view;
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle' and method 'onClick'");
        target.tvBarTitle = Utils.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        viewTvBarTitle = view;
        // The debouncing listener ignores a second click arriving before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bar_right, "field 'tvBarRight' and method 'onClick'");
        target.tvBarRight = Utils.castView(view, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
        viewTvBarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    }

    /**
     * Can run only once: target is nulled first, so a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        MapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.tvBarTitle = null;
        target.tvBarRight = null;
        target.flTop = null;

        viewTvBarTitle.setOnClickListener(null);
        viewTvBarTitle = null;
        viewTvBarRight.setOnClickListener(null);
        viewTvBarRight = null;
    }
}
