/*
 * Binds the two title text views and the two LinearLayout containers of OrderRefundDetailsActivity
 * by id, throwing if any is missing or of the wrong type. unbind clears all four fields and throws
 * if called again.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;

public class OrderRefundDetailsActivity_ViewBinding implements Unbinder {
  private OrderRefundDetailsActivity target;

  public OrderRefundDetailsActivity_ViewBinding(OrderRefundDetailsActivity target, View source) {
    this.target = target;

    target.tvTitleSwitch = Utils.findRequiredViewAsType(source, R.id.tv_title_switch, "field 'tvTitleSwitch'", TextView.class);
    target.tvTitleSwitchHint = Utils.findRequiredViewAsType(source, R.id.tv_title_switch_hint, "field 'tvTitleSwitchHint'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The field named llButton is bound to the ll_bottom id.
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderRefundDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleSwitch = null;
    target.tvTitleSwitchHint = null;
    target.llContent = null;
    target.llButton = null;
  }
}
