/*
 * Connects BenefitCardRenewActivity's annotated fields to views found by id under the given root
 * view. Clicks on the Alipay, WeChat, confirm and agreement views are routed to the activity's
 * onClick through debouncing listeners. Those four clickable views are kept in fields so unbind
 * can detach their listeners. unbind clears every bound field, and it can be called only once per
 * binding.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;

public class BenefitCardRenewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BenefitCardRenewActivity target;

  private View viewTvAliPay;

  private View viewTvWxPay;

  private View viewLlOk;

  private View viewTvXyx;

  public BenefitCardRenewActivity_ViewBinding(final BenefitCardRenewActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws right away. The quoted text names the field
    // in that error.
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvCardTime = Utils.findRequiredViewAsType(source, R.id.tv_card_time, "field 'tvCardTime'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.llCardBg = Utils.findRequiredViewAsType(source, R.id.ll_card_bg, "field 'llCardBg'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Views that serve as both a field and a click target are looked up first and then cast, so
    // the same View can be kept for unbind to detach.
    view = Utils.findRequiredView(source, R.id.tv_ali_pay, "field 'tvAliPay' and method 'onClick'");
    target.tvAliPay = Utils.castView(view, R.id.tv_ali_pay, "field 'tvAliPay'", TextView.class);
    viewTvAliPay = view;
    // The debouncing listener drops a rapid repeat tap, which keeps a double tap on confirm from
    // calling onClick twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_pay, "field 'tvWxPay' and method 'onClick'");
    target.tvWxPay = Utils.castView(view, R.id.tv_wx_pay, "field 'tvWxPay'", TextView.class);
    viewTvWxPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tv_expiration_date, "field 'tvExpirationDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ok, "field 'llOk' and method 'onClick'");
    target.llOk = Utils.castView(view, R.id.ll_ok, "field 'llOk'", LinearLayout.class);
    viewLlOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.carStatusView = Utils.findRequiredViewAsType(source, R.id.car_status, "field 'carStatusView'", CarStatusView.class);
    // This view is only a click target and has no field in the activity, so only its listener is
    // kept.
    view = Utils.findRequiredView(source, R.id.tv_xyx, "method 'onClick'");
    viewTvXyx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BenefitCardRenewActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardTitle = null;
    target.tvDes = null;
    target.tvCardTime = null;
    target.tvCardNumber = null;
    target.llCardBg = null;
    target.recyclerView = null;
    target.tvAliPay = null;
    target.tvWxPay = null;
    target.cbProtocol = null;
    target.tvExpirationDate = null;
    target.llOk = null;
    target.tv_grade = null;
    target.carStatusView = null;

    // Removes the listeners so the views no longer hold references to the activity after
    // unbinding.
    viewTvAliPay.setOnClickListener(null);
    viewTvAliPay = null;
    viewTvWxPay.setOnClickListener(null);
    viewTvWxPay = null;
    viewLlOk.setOnClickListener(null);
    viewLlOk = null;
    viewTvXyx.setOnClickListener(null);
    viewTvXyx = null;
  }
}
