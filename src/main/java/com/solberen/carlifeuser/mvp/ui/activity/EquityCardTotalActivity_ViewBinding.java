/*
 * Connects the nine view fields of EquityCardTotalActivity to its layout and releases them. Each
 * lookup by id throws an exception naming the field if the view is absent or is not of the stated
 * class. view is fetched as a plain View, so any view type is accepted there. unbind may run once:
 * a second call throws, and afterwards every field is null again.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.solberen.carlifeuser.mvp.ui.widget.EquityCardTotalCostView;

public class EquityCardTotalActivity_ViewBinding implements Unbinder {
  private EquityCardTotalActivity target;

  public EquityCardTotalActivity_ViewBinding(EquityCardTotalActivity target, View source) {
    this.target = target;

    // The description string is used only in the error message when the lookup fails.
    target.carStatus = Utils.findRequiredViewAsType(source, R.id.car_status, "field 'carStatus'", CarStatusView.class);
    target.equityCardViewTotalCost = Utils.findRequiredViewAsType(source, R.id.equity_card_view_total_cost, "field 'equityCardViewTotalCost'", EquityCardTotalCostView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRecording = Utils.findRequiredViewAsType(source, R.id.tv_recording, "field 'tvRecording'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    EquityCardTotalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets the guard above catch any repeated unbind.
    this.target = null;

    target.carStatus = null;
    target.equityCardViewTotalCost = null;
    target.tvTitle = null;
    target.tvRecording = null;
    target.recyclerView = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
    target.view = null;
  }
}
