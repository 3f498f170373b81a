/*
 * Binds Application1Fragment's view fields from an inflated layout and routes clicks on five views
 * to its onClick, then undoes all of it in unbind. The constructor fills the target's fields and
 * keeps each clickable view in a field of its own, so unbind can later detach its listener. unbind
 * can run only once per binding, because a second call throws.
 */
package com.solberen.carlifeuser.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;

public class Application1Fragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null also marks the binding as already cleared.
     */
    private Application1Fragment target;

    private View llPoView;
    private View llPostView;
    private View lookMxView;
    private View hintView;
    private View postView;

    public Application1Fragment_ViewBinding(final Application1Fragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from the layout or the view has
        // another type, so a layout change fails here instead of leaving a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTaoC = Utils.findRequiredViewAsType(source, R.id.tv_tao_c, "field 'tvTaoC'", TextView.class);
        // Views that are both fields and click targets are found once, cast into the field and
        // kept for unbind, all through the same local view variable.
        view = Utils.findRequiredView(source, R.id.tv_look_mx, "field 'tvLookMx' and method 'onClick'");
        target.tvLookMx = Utils.castView(view, R.id.tv_look_mx, "field 'tvLookMx'", TextView.class);
        lookMxView = view;
        // DebouncingOnClickListener filters rapid repeat taps before forwarding to onClick; every
        // clickable view gets the same wrapper.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTvSelectImage = Utils.findRequiredViewAsType(source, R.id.tv_tv_select_image, "field 'tvTvSelectImage'", TextView.class);
        target.tvPostSelect = Utils.findRequiredViewAsType(source, R.id.tv_pos_select, "field 'tvPostSelect'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.ivPosIcon = Utils.findRequiredViewAsType(source, R.id.iv_pos_icon, "field 'ivPosIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onClick'");
        target.tvHint = Utils.castView(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
        hintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
        target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
        postView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_post, "field 'llPost' and method 'onClick'");
        target.llPost = Utils.castView(view, R.id.ll_post, "field 'llPost'", LinearLayout.class);
        llPostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ll_po has no field on the fragment, so only its view is kept here, so that unbind can
        // detach the listener.
        view = Utils.findRequiredView(source, R.id.ll_po, "method 'onClick'");
        llPoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        Application1Fragment target = this.target;
        // A second unbind finds target already null and throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after unbind.
        target.tvTitle = null;
        target.tvPay = null;
        target.tvMoney = null;
        target.tvTaoC = null;
        target.tvLookMx = null;
        target.tvTvSelectImage = null;
        target.tvPostSelect = null;
        target.ivIcon = null;
        target.ivPosIcon = null;
        target.tvHint = null;
        target.tvPost = null;
        target.llPost = null;

        // Each anonymous listener reaches the fragment through target, so removing the listeners
        // breaks the path from the views back to the fragment.
        lookMxView.setOnClickListener(null);
        lookMxView = null;
        hintView.setOnClickListener(null);
        hintView = null;
        postView.setOnClickListener(null);
        postView = null;
        llPostView.setOnClickListener(null);
        llPostView = null;
        llPoView.setOnClickListener(null);
        llPoView = null;
    }
}
