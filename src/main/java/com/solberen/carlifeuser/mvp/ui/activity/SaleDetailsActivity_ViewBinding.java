/*
 * Wires SaleDetailsActivity's ButterKnife fields and click handler to the views found in a source
 * view. Nine view fields are filled from required lookups. Four views, two of them without fields,
 * send debounced clicks to target.onClick. unbind reverses all of this, and a second call throws
 * because target is already null.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SaleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and checked there to detect a repeated call.
   */
  private SaleDetailsActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners even after the
   * activity's fields are nulled.
   */
  private View viewLlShop;

  private View viewLlUse;

  private View viewTvLookOrder;

  private View viewRlOrderO;

  public SaleDetailsActivity_ViewBinding(final SaleDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing or the view has another type, so a
    // layout change surfaces here and not later in the activity.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvShopMove = Utils.findRequiredViewAsType(source, R.id.tv_shop_move, "field 'tvShopMove'", TextView.class);
    // One lookup serves both the llShop field and its click listener. The description string names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onClick'");
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    viewLlShop = view;
    // DebouncingOnClickListener drops rapid repeat clicks before onClick sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_use, "field 'llUse' and method 'onClick'");
    target.llUse = Utils.castView(view, R.id.ll_use, "field 'llUse'", LinearLayout.class);
    viewLlUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvShopFrom = Utils.findRequiredViewAsType(source, R.id.tv_shop_from, "field 'tvShopFrom'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_address_hint, "field 'tvAddressHint'", TextView.class);
    target.tvSdTime = Utils.findRequiredViewAsType(source, R.id.tv_sd_time, "field 'tvSdTime'", TextView.class);
    target.carStatusView = Utils.findRequiredViewAsType(source, R.id.car_status, "field 'carStatusView'", CarStatusView.class);
    target.tfl_xb = Utils.findRequiredViewAsType(source, R.id.tfl_xb, "field 'tfl_xb'", TagFlowLayout.class);
    // tv_look_order and rl_order_o get listeners only. The activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.tv_look_order, "method 'onClick'");
    viewTvLookOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_o, "method 'onClick'");
    viewRlOrderO = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SaleDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field filled in the constructor so the activity no longer holds the views.
    target.llContent = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvShopMove = null;
    target.llShop = null;
    target.tvLook = null;
    target.llUse = null;
    target.tvShopFrom = null;
    target.tvDes = null;
    target.tvAddressHint = null;
    target.tvSdTime = null;
    target.carStatusView = null;
    target.tfl_xb = null;

    // Listeners are removed before the references are dropped, because each listener holds the
    // activity.
    viewLlShop.setOnClickListener(null);
    viewLlShop = null;
    viewLlUse.setOnClickListener(null);
    viewLlUse = null;
    viewTvLookOrder.setOnClickListener(null);
    viewTvLookOrder = null;
    viewRlOrderO.setOnClickListener(null);
    viewRlOrderO = null;
  }
}
