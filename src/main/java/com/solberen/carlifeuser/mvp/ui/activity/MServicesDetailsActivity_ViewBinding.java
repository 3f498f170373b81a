/*
 * Binds the detail screen's views into fields of its activity and wires two clickable text views
 * to the activity's onClick, following the pattern ButterKnife generates. The constructor resolves
 * every view from the given root. unbind reverses this by nulling the fields and detaching both
 * listeners. Both methods share the target and the two saved clickable views, so unbind must run
 * once, after the constructor.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;

public class MServicesDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind; a second call then finds null and throws
     * IllegalStateException.
     */
    private com.solberen.carlifeuser.mvp.ui.activity.MServicesDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listeners from the two clickable views; the other
     * views need no such reference.
     */
    private android.view.View viewTvLxKf;
    private android.view.View viewTv;

    public MServicesDetailsActivity_ViewBinding(final com.solberen.carlifeuser.mvp.ui.activity.MServicesDetailsActivity target, android.view.View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the quoted field if the id is
        // absent from the layout or the view has another type, so a layout change fails at bind
        // time rather than later.
        target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", android.widget.ProgressBar.class);
        target.viewStub = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", android.view.ViewStub.class);
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_lx_kf, "field 'tvLxKf' and method 'onClick'");
        target.tvLxKf = butterknife.internal.Utils.castView(view, R.id.tv_lx_kf, "field 'tvLxKf'", android.widget.TextView.class);
        viewTvLxKf = view;
        // The debouncing listener filters rapid repeat taps; this listener and the next call the
        // same onClick, which must tell them apart by the clicked view.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clicked) {
                target.onClick(clicked);
            }
        });
        target.v = butterknife.internal.Utils.findRequiredView(source, R.id.v, "field 'v'");
        View tvView = butterknife.internal.Utils.findRequiredView(source, R.id.tv_, "field 'tv' and method 'onClick'");
        target.tv = butterknife.internal.Utils.castView(tvView, R.id.tv_, "field 'tv'", android.widget.TextView.class);
        viewTv = tvView;
        tvView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvNoData = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.rlTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl, "field 'rlTitle'", android.widget.RelativeLayout.class);
        target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
        target.iv_bar_back = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'iv_bar_back'", ImageView.class);
        target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
        target.tvTitle =  Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        com.solberen.carlifeuser.mvp.ui.activity.MServicesDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.viewStub = null;
        target.tvLxKf = null;
        target.v = null;
        target.tv = null;
        target.tvNoData = null;
        target.rlTitle = null;
        target.view_top = null;
        target.iv_bar_back = null;
        target.iv_share = null;
        target.tvTitle = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture the target activity.
        viewTvLxKf.setOnClickListener(null);
        viewTvLxKf = null;
        viewTv.setOnClickListener(null);
        viewTv = null;
    }
}
