/*
 * Connects EFragment's annotated fields to views found by id in the layout, and routes clicks from
 * five views to EFragment.onClick. The constructor does all lookups at once, so a missing or
 * wrongly typed view fails at bind time rather than on first use. unbind reverses both the fields
 * and the listeners, and it may be called only once.
 */
package com.solberen.carlifeuser.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EFragment_ViewBinding implements Unbinder {
  private EFragment target;

  /**
   * Views that received a click listener are kept here so unbind can detach it. tvEditInfo and
   * tvAllOrder have no matching field in EFragment.
   */
  private View ivMeMessageView;

  private View llNoLogView;

  private View ivEquityCardIconView;

  private View tvEditInfoView;

  private View tvAllOrderView;

  /**
   * findRequiredView throws when an id is absent from source, so the layout must contain every id
   * listed here.
   */
  public EFragment_ViewBinding(EFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_me_message, "field 'ivMeMessage' and method 'onClick'");
    target.ivMeMessage = Utils.castView(view, R.id.iv_me_message, "field 'ivMeMessage'", ImageView.class);
    ivMeMessageView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a double tap does
    // not open two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMeHead = Utils.findRequiredViewAsType(source, R.id.iv_me_head, "field 'ivMeHead'", RoundedImageView.class);
    target.tvMeName = Utils.findRequiredViewAsType(source, R.id.tv_me_name, "field 'tvMeName'", TextView.class);
    target.tvMePhone = Utils.findRequiredViewAsType(source, R.id.tv_me_phone, "field 'tvMePhone'", TextView.class);
    target.meRecyclerOrder = Utils.findRequiredViewAsType(source, R.id.me_recycler_order, "field 'meRecyclerOrder'", RecyclerView.class);
    target.meRecyclerTools = Utils.findRequiredViewAsType(source, R.id.me_recycler_tools, "field 'meRecyclerTools'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.flLog = Utils.findRequiredViewAsType(source, R.id.fl_log, "field 'flLog'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_no_log, "field 'll_no_log' and method 'onClick'");
    target.ll_no_log = Utils.castView(view, R.id.ll_no_log, "field 'll_no_log'", LinearLayout.class);
    llNoLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, because EFragment only toggles its visibility.
    target.tv_msg_point = Utils.findRequiredView(source, R.id.tv_msg_point, "field 'tv_msg_point'");
    view = Utils.findRequiredView(source, R.id.iv_equity_card_icon, "field 'ivEquityCardIcon' and method 'onClick'");
    target.ivEquityCardIcon = Utils.castView(view, R.id.iv_equity_card_icon, "field 'ivEquityCardIcon'", ImageView.class);
    ivEquityCardIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_ka_icon = Utils.findRequiredViewAsType(source, R.id.iv_ka_icon, "field 'iv_ka_icon'", ImageView.class);
    // This id gets only a click handler, with no field assignment.
    view = Utils.findRequiredView(source, R.id.tv_edit_info, "method 'onClick'");
    tvEditInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'onClick'");
    tvAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw instead of running twice.
   */
  @Override
  public void unbind() {
    EFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are what EFragment's tvMeName and smartRefreshLayout checks detect when a
    // request finishes after the view is gone.
    target.ivMeMessage = null;
    target.ivMeHead = null;
    target.tvMeName = null;
    target.tvMePhone = null;
    target.meRecyclerOrder = null;
    target.meRecyclerTools = null;
    target.smartRefreshLayout = null;
    target.flLog = null;
    target.ll_no_log = null;
    target.tv_msg_point = null;
    target.ivEquityCardIcon = null;
    target.iv_ka_icon = null;

    // Removing listeners stops clicks on retained views from reaching a target that is no longer
    // bound.
    ivMeMessageView.setOnClickListener(null);
    ivMeMessageView = null;
    llNoLogView.setOnClickListener(null);
    llNoLogView = null;
    ivEquityCardIconView.setOnClickListener(null);
    ivEquityCardIconView = null;
    tvEditInfoView.setOnClickListener(null);
    tvEditInfoView = null;
    tvAllOrderView.setOnClickListener(null);
    tvAllOrderView = null;
  }
}
