/*
 * Connects the activity's @BindView fields to views in the inflated layout and disconnects them
 * again. The constructor looks up each id in the source view and stores it in the matching field.
 * Butter Knife's required-view lookups throw if an id is missing or has the wrong type. unbind
 * nulls every field and can run only once.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also marks the bindings as released.
   */
  private OrderDetailsActivity target;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    // top_view is stored as a plain View, so it gets no type check.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    // The cancel_action id is bound to the CarStatusView field carStatusView.
    target.carStatusView = Utils.findRequiredViewAsType(source, R.id.cancel_action, "field 'carStatusView'", CarStatusView.class);
    target.tvDelivered = Utils.findRequiredViewAsType(source, R.id.tv_delivered, "field 'tvDelivered'", TextView.class);
    target.tvDeliveredDes = Utils.findRequiredViewAsType(source, R.id.tv_delivered_des, "field 'tvDeliveredDes'", TextView.class);
    target.ivOrderBg = Utils.findRequiredViewAsType(source, R.id.iv_order_bg, "field 'ivOrderBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, code that still touches these fields, such as the countdown's onTick, must
    // handle null.
    target.topView = null;
    target.ivBarBack = null;
    target.tvBarTitle = null;
    target.tvBarRight = null;
    target.toolbar = null;
    target.nested_scroll_view = null;
    target.llContent = null;
    target.flContent = null;
    target.flHead = null;
    target.carStatusView = null;
    target.tvDelivered = null;
    target.tvDeliveredDes = null;
    target.ivOrderBg = null;
  }
}
