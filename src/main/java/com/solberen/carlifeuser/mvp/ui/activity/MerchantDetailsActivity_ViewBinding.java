/*
 * Connects MerchantDetailsActivity's annotated fields to the views of the inflated layout. It
 * routes clicks on iv_baocuo and iv_share to the activity's onViewClicked, and unbind reverses
 * both the fields and the listeners.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;

public class MerchantDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value marks bindings that are already cleared.
     */
    private MerchantDetailsActivity target;
    private View viewBaocuo;
    private View viewShare;

    /**
     * findRequiredView and findRequiredViewAsType throw if source lacks the id or the view has the
     * wrong type, so every id bound here must exist in the activity layout.
     */
    public MerchantDetailsActivity_ViewBinding(final MerchantDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
        // One lookup serves both the field and the click method, and the view is kept in
        // viewBaocuo so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_baocuo, "field 'iv_baocuo' and method 'onViewClicked'");
        target.iv_baocuo = Utils.castView(view, R.id.iv_baocuo, "field 'iv_baocuo'", ImageView.class);
        viewBaocuo = view;
        // DebouncingOnClickListener drops a click that follows another debounced click before the
        // main thread resets its flag, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rlTitle'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MerchantDetailsActivity target = this.target;
        // Calling unbind a second time throws, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.tvNoData = null;
        target.viewStub = null;
        target.viewTop = null;
        target.ivBarBack = null;
        target.iv_baocuo = null;
        target.tvBarTitle = null;
        target.ivShare = null;
        target.rlTitle = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        viewBaocuo.setOnClickListener(null);
        viewBaocuo = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
