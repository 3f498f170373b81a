/*
 * Connects a HomeFragment to the views of its inflated layout. The constructor finds each view by
 * id in the source view and stores it in the fragment's fields. Five of those views get click
 * listeners that all forward to the fragment's single onClick(View). The clickable views are also
 * kept in this object's own fields so that unbind() can detach their listeners. unbind() reverses
 * the binding exactly once, and the fragment's view fields must not be used after it.
 */
package com.solberen.carlifeuser.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the bound fragment until unbind(); a null target marks the bindings as cleared.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;
    /**
     * The five clickable views are kept only so that unbind() can remove their listeners.
     */
    private View tvPositionView;
    private View rlSearchView;
    private View tvScanItView;
    private View tvYesTView;
    private View rlNoTView;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;
        target.llHoneOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llHoneOne'", LinearLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.carStatus = Utils.findRequiredViewAsType(source, R.id.car_status, "field 'carStatus'", CarStatusView.class);
        // findRequiredView throws IllegalStateException naming this description if the id is
        // absent from the layout. The description mentions both the field and onClick because this
        // one view serves both.
        View view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'onClick'");
        // castView fails in the same way when the found view is not a TextView.
        target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
        this.tvPositionView = view;
        // The debouncing listener filters rapid repeated clicks. onClick(View) receives clicks
        // from all five sources, so it must tell them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ViewFlipper.class);
        View view2 = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
        target.rlSearch = Utils.castView(view2, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        this.rlSearchView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_scan_it, "field 'tvScanIt' and method 'onClick'");
        target.tvScanIt = Utils.castView(view3, R.id.tv_scan_it, "field 'tvScanIt'", ImageView.class);
        this.tvScanItView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", LinearLayout.class);
        target.tvTopTwo = Utils.findRequiredViewAsType(source, R.id.tv_top_two, "field 'tvTopTwo'", TextView.class);
        // Bound as a plain View, so no type check is done for this id.
        target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
        target.tvTopThree = Utils.findRequiredViewAsType(source, R.id.tv_top_three, "field 'tvTopThree'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.tv_yes_t, "field 'tv_yes_t' and method 'onClick'");
        target.tv_yes_t = Utils.castView(view4, R.id.tv_yes_t, "field 'tv_yes_t'", TextView.class);
        this.tvYesTView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.rl_no_t, "field 'rl_no_t' and method 'onClick'");
        // The id rl_no_t is cast to LinearLayout, so that layout element must be a LinearLayout
        // despite the field name.
        target.rl_no_t = Utils.castView(view5, R.id.rl_no_t, "field 'rl_no_t'", LinearLayout.class);
        this.rlNoTView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_card_bg_k = Utils.findRequiredViewAsType(source, R.id.iv_card_bg_k, "field 'iv_card_bg_k'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second call finds target null and falls through to the exception, so unbind() may be
        // called only once per binding.
        if (target != null) {
            this.target = null;
            // Nulling the fields stops the fragment from holding views after its view hierarchy is
            // gone.
            target.llHoneOne = null;
            target.nestedScrollView = null;
            target.smartRefreshLayout = null;
            target.carStatus = null;
            target.tvPosition = null;
            target.iv = null;
            target.tvSearch = null;
            target.rlSearch = null;
            target.tvScanIt = null;
            target.llTopTitle = null;
            target.tvTopTwo = null;
            target.v = null;
            target.tvTopThree = null;
            target.tv_yes_t = null;
            target.rl_no_t = null;
            target.iv_card_bg_k = null;
            // Each listener is removed before its reference is dropped, so the detached views no
            // longer call back into the fragment.
            this.tvPositionView.setOnClickListener(null);
            this.tvPositionView = null;
            this.rlSearchView.setOnClickListener(null);
            this.rlSearchView = null;
            this.tvScanItView.setOnClickListener(null);
            this.tvScanItView = null;
            this.tvYesTView.setOnClickListener(null);
            this.tvYesTView = null;
            this.rlNoTView.setOnClickListener(null);
            this.rlNoTView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
