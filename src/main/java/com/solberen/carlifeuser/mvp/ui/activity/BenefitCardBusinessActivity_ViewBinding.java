/*
 * Connects BenefitCardBusinessActivity to its layout. The constructor looks up each view by id in
 * source, casts it to the field's type and stores it on the target, and unbind sets those fields
 * back to null. No click listeners are attached, so unbind only clears references.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.ui.widget.AdvertSwitcher;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BenefitCardBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it to mark the bindings as released.
   */
  private BenefitCardBusinessActivity target;

  public BenefitCardBusinessActivity_ViewBinding(BenefitCardBusinessActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is missing or the view
    // has another type, so layout mismatches surface at bind time.
    target.advertSwitcher = Utils.findRequiredViewAsType(source, R.id.text_switcher, "field 'advertSwitcher'", AdvertSwitcher.class);
    target.ll_images = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'll_images'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCardDes = Utils.findRequiredViewAsType(source, R.id.tv_card_des, "field 'tvCardDes'", TextView.class);
    target.llBusiness = Utils.findRequiredViewAsType(source, R.id.ll_business, "field 'llBusiness'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.carStatusView = Utils.findRequiredViewAsType(source, R.id.car_status, "field 'carStatusView'", CarStatusView.class);
    target.ll_t = Utils.findRequiredViewAsType(source, R.id.ll_t, "field 'll_t'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BenefitCardBusinessActivity target = this.target;
    // Calling unbind a second time fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advertSwitcher = null;
    target.ll_images = null;
    target.recyclerView = null;
    target.tvCardDes = null;
    target.llBusiness = null;
    target.smartRefreshLayout = null;
    target.carStatusView = null;
    target.ll_t = null;
  }
}
