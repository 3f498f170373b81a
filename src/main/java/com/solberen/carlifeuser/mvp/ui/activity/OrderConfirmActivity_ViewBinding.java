/*
 * Connects OrderConfirmActivity's fields to views found under a source view and sends clicks on
 * six views to the activity's onClick through debouncing listeners. The constructor looks each
 * view up by id, casts it and assigns it to the activity; views with listeners are also kept in
 * private fields. unbind clears the activity's fields and detaches those listeners, and it may run
 * once only, since a second call finds target already null and throws.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null marks that unbinding has happened.
     */
    private OrderConfirmActivity target;

    /**
     * Clickable views are held here so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    private View viewIvCut;

    private View viewIvAdd;

    private View viewTvBtnFreight;

    private View viewTvPostOrder;

    private View viewFlAddress;

    private View viewLlYh;


    @UiThread
    public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target, View source) {
        this.target=target;

        // findRequiredViewAsType throws if the id is missing or of another type, naming the field
        // in the message.
        target.ivBarBack=Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
        target.tvBarTitle=Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        target.tvBarRight=Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
        target.toolbar=Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvAddAddress=Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
        target.tvNameMobile=Utils.findRequiredViewAsType(source, R.id.tv_name_mobile, "field 'tvNameMobile'", TextView.class);
        target.tvAddress=Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.llAddress=Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.ivIamge=Utils.findRequiredViewAsType(source, R.id.iv_iamge, "field 'ivIamge'", ImageView.class);
        target.tvTitle=Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvOldMoney=Utils.findRequiredViewAsType(source, R.id.tv_old_money, "field 'tvOldMoney'", TextView.class);
        target.tvMoney=Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // Views that are both fields and click targets are found once, then cast for the field and
        // reused for the listener.
        View view = Utils.findRequiredView(source, R.id.iv_cut, "field 'ivCut' and method 'onClick'");
        target.ivCut=Utils.castView(view, R.id.iv_cut, "field 'ivCut'", ImageView.class);
        viewIvCut=view;
        // The debouncing listener passes each click to the activity's single onClick, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
        target.ivAdd=Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        viewIvAdd=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvBtnOffer=Utils.findRequiredViewAsType(source, R.id.tv_btn_offer, "field 'tvBtnOffer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_freight, "field 'tvBtnFreight' and method 'onClick'");
        target.tvBtnFreight=Utils.castView(view, R.id.tv_btn_freight, "field 'tvBtnFreight'", TextView.class);
        viewTvBtnFreight=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvBtnTotalPrice=Utils.findRequiredViewAsType(source, R.id.tv_btn_total_price, "field 'tvBtnTotalPrice'", TextView.class);
        target.tvTotalPrice=Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_post_order, "field 'tvPostOrder' and method 'onClick'");
        target.tvPostOrder=Utils.castView(view, R.id.tv_post_order, "field 'tvPostOrder'", TextView.class);
        viewTvPostOrder=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etNumber=Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fl_address, "field 'flAddress' and method 'onClick'");
        target.flAddress=Utils.castView(view, R.id.fl_address, "field 'flAddress'", FrameLayout.class);
        viewFlAddress=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTypeTitle=Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
        target.tagFlowLayout=Utils.findRequiredViewAsType(source, R.id.tfl_xb, "field 'tagFlowLayout'", TagFlowLayout.class);
        // ll_yh has no field on the activity; it is looked up only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.ll_yh, "method 'onClick'");
        viewLlYh=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderConfirmActivity target=this.target;
        // Guards against a second unbind, which would otherwise dereference a null target.
        if(target==null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips on any later call.
        this.target=null;

        // Releases the activity's view references.
        target.ivBarBack=null;
        target.tvBarTitle=null;
        target.tvBarRight=null;
        target.toolbar=null;
        target.tvAddAddress=null;
        target.tvNameMobile=null;
        target.tvAddress=null;
        target.llAddress=null;
        target.ivIamge=null;
        target.tvTitle=null;
        target.tvOldMoney=null;
        target.tvMoney=null;
        target.ivCut=null;
        target.ivAdd=null;
        target.tvBtnOffer=null;
        target.tvBtnFreight=null;
        target.tvBtnTotalPrice=null;
        target.tvTotalPrice=null;
        target.tvPostOrder=null;
        target.etNumber=null;
        target.flAddress=null;
        target.tvTypeTitle=null;
        target.tagFlowLayout=null;

        // Each listener is removed before its view reference is dropped.
        viewIvCut.setOnClickListener(null);
        viewIvCut=null;
        viewIvAdd.setOnClickListener(null);
        viewIvAdd=null;
        viewTvBtnFreight.setOnClickListener(null);
        viewTvBtnFreight=null;
        viewTvPostOrder.setOnClickListener(null);
        viewTvPostOrder=null;
        viewFlAddress.setOnClickListener(null);
        viewFlAddress=null;
        viewLlYh.setOnClickListener(null);
        viewLlYh=null;
    }
}
