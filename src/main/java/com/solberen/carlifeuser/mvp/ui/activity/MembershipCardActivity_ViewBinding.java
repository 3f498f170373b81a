/*
 * Connects MembershipCardActivity's annotated fields to views found in the given source view and
 * routes clicks on the buy, exchange, service and agreement views to its onViewClicked. Each
 * lookup throws an exception naming the field if the view is missing or has another type. The four
 * clickable views are also kept in fields so unbind can remove their listeners, and unbind clears
 * the activity's fields and may run only once.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;

public class MembershipCardActivity_ViewBinding implements Unbinder {
    private MembershipCardActivity target;

    private View viewTvBuy;
    private View viewTvCon;
    private View viewLlXy;
    private View viewTvExchange;

    public MembershipCardActivity_ViewBinding(final MembershipCardActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        viewTvBuy = view;
        // The debouncing listener guards against rapid repeated taps before forwarding the view to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
        target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
        viewTvExchange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // viewTop is bound as a plain View, so no type check is made for it.
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager'", ViewPager.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.ll, "field 'rlTitle'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_con, "field 'tvCon' and method 'onViewClicked'");
        target.tvCon = Utils.castView(view, R.id.tv_con, "field 'tvCon'", TextView.class);
        viewTvCon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_bar_back =Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'iv_bar_back'", ImageView.class);

        target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", ImageView.class);
        target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", ImageView.class);
        target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", ImageView.class);
        // ll_xy has no field in the activity; it is looked up only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.ll_xy, "method 'onViewClicked'");
        viewLlXy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MembershipCardActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBuy = null;
        target.tvExchange = null;
        target.viewTop = null;
        target.ll_list = null;
        target.viewPager = null;
        target.rlTitle = null;
        target.tv_title = null;
        target.tvCon = null;
        target.iv_bar_back = null;
        target.ll_1 = null;
        target.ll_2 = null;
        target.ll_3 = null;

        // The listeners capture the activity, so removing them stops the views from holding it
        // after unbinding.
        viewTvBuy.setOnClickListener(null);
        viewTvBuy = null;
        viewTvExchange.setOnClickListener(null);
        viewTvExchange = null;
        viewTvCon.setOnClickListener(null);
        viewTvCon = null;
        viewLlXy.setOnClickListener(null);
        viewLlXy = null;
    }
}
