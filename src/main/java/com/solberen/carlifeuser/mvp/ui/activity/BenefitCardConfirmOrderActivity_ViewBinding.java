/*
 * Connects a BenefitCardConfirmOrderActivity to its inflated layout. The constructor looks up each
 * view under source by resource id and writes it into the matching activity field. Taps on the
 * discount, tv_xy and submit-order views are routed to the activity's single onClick(View). Those
 * three views are also kept in this binder so unbind can detach their listeners later. unbind may
 * be called only once; it clears the activity's view fields and the listeners so the activity
 * stops holding the layout after teardown.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.ui.widget.CountNumberView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BenefitCardConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private BenefitCardConfirmOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener attached in the constructor; xyView and
   * submitOrdersView follow the same pattern.
   */
  private View discountView;

  private View xyView;

  private View submitOrdersView;

  /**
   * source must be the root that contains every id below. Each Butterknife lookup throws if the id
   * is missing or the view has an incompatible type, and the quoted description names the field in
   * that error. A layout edit that drops or retypes a view therefore fails here at bind time, not
   * later as a null field.
   */
  public BenefitCardConfirmOrderActivity_ViewBinding(final BenefitCardConfirmOrderActivity target,
      View source) {
    this.target = target;

    // Reused for each view that both fills a field and gets a click listener.
    View view;
    target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound as a plain View, so any view type with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tfl_xb, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // Looked up untyped first so the same instance can be cast into tvDiscount and also stored in
    // discountView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount' and method 'onClick'");
    target.tvDiscount = Utils.castView(view, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    discountView = view;
    // Debounced listener, so rapid repeated taps are not each forwarded. All three clickable views
    // call the same target.onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDeMon = Utils.findRequiredViewAsType(source, R.id.tv_de_mon, "field 'tvDeMon'", TextView.class);
    target.cbOpenKa = Utils.findRequiredViewAsType(source, R.id.cb_open_ka, "field 'cbOpenKa'", CheckBox.class);
    target.rlKai = Utils.findRequiredViewAsType(source, R.id.rl_kai, "field 'rlKai'", RelativeLayout.class);
    target.cbXy = Utils.findRequiredViewAsType(source, R.id.cb_xy, "field 'cbXy'", CheckBox.class);
    // Same pattern as the discount view: one lookup fills tvXy, is kept in xyView, and forwards
    // taps to target.onClick.
    view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tvXy' and method 'onClick'");
    target.tvXy = Utils.castView(view, R.id.tv_xy, "field 'tvXy'", TextView.class);
    xyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvQ1 = Utils.findRequiredViewAsType(source, R.id.tv_q_1, "field 'tvQ1'", TextView.class);
    target.tvSm = Utils.findRequiredViewAsType(source, R.id.tv_sm, "field 'tvSm'", TextView.class);
    target.llBenefitCard = Utils.findRequiredViewAsType(source, R.id.ll_benefit_card, "field 'llBenefitCard'", LinearLayout.class);
    target.tvJe = Utils.findRequiredViewAsType(source, R.id.tv_je, "field 'tvJe'", TextView.class);
    target.tvTitleMo = Utils.findRequiredViewAsType(source, R.id.tv_title_mo, "field 'tvTitleMo'", TextView.class);
    target.tvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_month_money, "field 'tvMonthMoney'", TextView.class);
    target.rlQuanYi = Utils.findRequiredViewAsType(source, R.id.rl_quan_yi, "field 'rlQuanYi'", RelativeLayout.class);
    target.tvs = Utils.findRequiredViewAsType(source, R.id.tvs, "field 'tvs'", TextView.class);
    target.tvQyMoney = Utils.findRequiredViewAsType(source, R.id.tv_qy_money, "field 'tvQyMoney'", TextView.class);
    target.rlQunYiNo = Utils.findRequiredViewAsType(source, R.id.rl_qun_yi_no, "field 'rlQunYiNo'", RelativeLayout.class);
    target.tvCountOneMoney = Utils.findRequiredViewAsType(source, R.id.tv_count_one_money, "field 'tvCountOneMoney'", TextView.class);
    target.llG = Utils.findRequiredViewAsType(source, R.id.ll_g, "field 'llG'", LinearLayout.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.tvTitleT = Utils.findRequiredViewAsType(source, R.id.tv_title_t, "field 'tvTitleT'", TextView.class);
    // Typed as the app's CountNumberView, so the tv_total_prices entry in the layout must be that
    // widget or binding throws.
    target.tvTotalPrices = Utils.findRequiredViewAsType(source, R.id.tv_total_prices, "field 'tvTotalPrices'", CountNumberView.class);
    target.tvHintCount = Utils.findRequiredViewAsType(source, R.id.tv_hint_count, "field 'tvHintCount'", TextView.class);
    target.lls = Utils.findRequiredViewAsType(source, R.id.lls, "field 'lls'", LinearLayout.class);
    // The submit button follows the same pattern; its listener is removed in unbind through
    // submitOrdersView.
    view = Utils.findRequiredView(source, R.id.tv_submit_orders, "field 'tvSubmitOrders' and method 'onClick'");
    target.tvSubmitOrders = Utils.castView(view, R.id.tv_submit_orders, "field 'tvSubmitOrders'", TextView.class);
    submitOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field. The clearing below still has the
    // activity, while a repeat call finds null and throws.
    BenefitCardConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the layout views from the activity; this list must match
    // the fields assigned in the constructor.
    target.ivBarBack = null;
    target.tvBarTitle = null;
    target.tvBarRight = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.view = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tagFlowLayout = null;
    target.tvPic = null;
    target.tvCoupon = null;
    target.iv = null;
    target.tvDiscount = null;
    target.tvDeMon = null;
    target.cbOpenKa = null;
    target.rlKai = null;
    target.cbXy = null;
    target.tvXy = null;
    target.llCar = null;
    target.recyclerView = null;
    target.tvQ1 = null;
    target.tvSm = null;
    target.llBenefitCard = null;
    target.tvJe = null;
    target.tvTitleMo = null;
    target.tvMonthMoney = null;
    target.rlQuanYi = null;
    target.tvs = null;
    target.tvQyMoney = null;
    target.rlQunYiNo = null;
    target.tvCountOneMoney = null;
    target.llG = null;
    target.llGroup = null;
    target.tvTitleT = null;
    target.tvTotalPrices = null;
    target.tvHintCount = null;
    target.lls = null;
    target.tvSubmitOrders = null;
    target.rlLoading = null;

    // The anonymous listeners capture target, so removing them stops these views from referencing
    // the activity.
    discountView.setOnClickListener(null);
    discountView = null;
    xyView.setOnClickListener(null);
    xyView = null;
    submitOrdersView.setOnClickListener(null);
    submitOrdersView = null;
  }
}
