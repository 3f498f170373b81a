/*
 * Connects a BenefitCardDetailsActivity to its layout by looking up each view under source by id
 * and storing it in the activity's fields. Taps on the rl container are forwarded to the
 * activity's onClick(View). The rl view is also kept here so unbind, which may run only once, can
 * detach that listener after clearing the activity's fields.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BenefitCardDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here makes any later unbind call throw.
   */
  private BenefitCardDetailsActivity target;

  /**
   * Held only so unbind can remove the click listener set in the constructor.
   */
  private View rlView;

  /**
   * Every id must be present under source with a compatible type, or the lookup throws an error
   * naming the field.
   */
  public BenefitCardDetailsActivity_ViewBinding(final BenefitCardDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Bound as a plain View, so the type of status_bar_view in the layout is not checked.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    target.flCardHeld = Utils.findRequiredViewAsType(source, R.id.fl_card_held, "field 'flCardHeld'", FrameLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvSTitle = Utils.findRequiredViewAsType(source, R.id.tv_s_title, "field 'tvSTitle'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.tvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tv_total_order, "field 'tvTotalOrder'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // Looked up untyped so one instance can fill both the rl field and rlView.
    view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'onClick'");
    target.rl = Utils.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
    rlView = view;
    // Debounced, so rapid repeated taps on rl are not all forwarded to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    target.carStatusView = Utils.findRequiredViewAsType(source, R.id.car_status, "field 'carStatusView'", CarStatusView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before nulling, so a repeat call fails fast while this call can still
    // clear the fields.
    BenefitCardDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.statusBarView = null;
    target.ivBarBack = null;
    target.flCardHeld = null;
    target.ivIcon = null;
    target.tvSTitle = null;
    target.tvTotalScore = null;
    target.tvTotalOrder = null;
    target.ll = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.rl = null;
    target.llDetails = null;
    target.carStatusView = null;

    // The listener captures target, so detaching it stops the view from referencing the activity.
    rlView.setOnClickListener(null);
    rlView = null;
  }
}
