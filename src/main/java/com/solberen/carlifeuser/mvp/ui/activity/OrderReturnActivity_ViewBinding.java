/*
 * Connects OrderReturnActivity's bound fields to views in its layout and routes clicks on the
 * content container and the post button to its onClick. The constructor looks up each required
 * view by id and fails if one is missing or of the wrong type. It keeps the two clickable views so
 * that unbind can detach their listeners.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;

public class OrderReturnActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks the bindings as already
     * released.
     */
    private OrderReturnActivity target;

    private View llContentView;
    private View tvPostView;

    public OrderReturnActivity_ViewBinding(OrderReturnActivity target, View source) {
        this.target = target;

        target.tvTvHint = Utils.findRequiredViewAsType(source, R.id.tv_tv_hint, "field 'tvTvHint'", TextView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tvOrderTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_order_title_hint, "field 'tvOrderTitleHint'", TextView.class);
        target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onClick'");
        target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        llContentView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a
        // double tap on post triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
        target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
        tvPostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        OrderReturnActivity target = this.target;
        // unbind may run only once; a second call throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTvHint = null;
        target.view = null;
        target.tvOrderTitleHint = null;
        target.tvOrderTitle = null;
        target.llContent = null;
        target.tvPost = null;
        target.nested_scroll_view = null;

        // Detaches the click listeners so that the views no longer hold the cleared activity.
        llContentView.setOnClickListener(null);
        llContentView = null;
        tvPostView.setOnClickListener(null);
        tvPostView = null;
    }
}
