/*
 * Binds PayActivity's five TextViews by id, and routes clicks on the Alipay, WeChat and confirm
 * views to PayActivity.onClick through DebouncingOnClickListener. The three clickable views are
 * also kept in fields, so unbind can remove their listeners as well as clear the activity's
 * fields.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;

public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;

    /**
     * Held only so unbind can detach the click listener from the same view it was set on.
     */
    private View aliPayView;
    private View wxPayView;
    private View okView;

    public PayActivity_ViewBinding(PayActivity target, View source) {
        this.target = target;

        View view;
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
        // findRequiredView followed by castView gives one view that serves as both a field and a
        // click source. The message names both uses, so a lookup failure reports each of them.
        view = Utils.findRequiredView(source, R.id.tv_ali_pay, "field 'tvAliPay' and method 'onClick'");
        target.tvAliPay = Utils.castView(view, R.id.tv_ali_pay, "field 'tvAliPay'", TextView.class);
        aliPayView = view;
        // Butter Knife's debouncing listener forwards the click to onClick, on top of the
        // activity's own isFastDoubleClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_wx_pay, "field 'tvWxPay' and method 'onClick'");
        target.tvWxPay = Utils.castView(view, R.id.tv_wx_pay, "field 'tvWxPay'", TextView.class);
        wxPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_ok_older, "field 'tvOkOlder' and method 'onClick'");
        target.tvOkOlder = Utils.castView(view, R.id.tv_ok_older, "field 'tvOkOlder'", TextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayActivity target = this.target;
        // Because target is cleared first, a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney = null;
        target.tvCountdown = null;
        target.tvAliPay = null;
        target.tvWxPay = null;
        target.tvOkOlder = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the unbound activity.
        aliPayView.setOnClickListener(null);
        aliPayView = null;
        wxPayView.setOnClickListener(null);
        wxPayView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
