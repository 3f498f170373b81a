/*
 * Binds DFragment's seven view fields to views found by id under the given root and clears them
 * again on unbind. Each lookup is required, so a layout missing any of these ids fails while the
 * binding is built instead of later. unbind drops the target reference first, so calling it a
 * second time throws IllegalStateException.
 */
package com.solberen.carlifeuser.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DFragment_ViewBinding implements Unbinder {
  private DFragment target;

  public DFragment_ViewBinding(DFragment target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.recLeftSort = Utils.findRequiredViewAsType(source, R.id.rec_left_sort, "field 'recLeftSort'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recRightList = Utils.findRequiredViewAsType(source, R.id.rec_right_list, "field 'recRightList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.cancelAction = Utils.findRequiredViewAsType(source, R.id.cancel_action, "field 'cancelAction'", CarStatusView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  /**
   * Nulls every bound field so the fragment keeps no views once its layout is released.
   */
  @Override
  public void unbind() {
    DFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.recLeftSort = null;
    target.tvTitle = null;
    target.recRightList = null;
    target.refreshLayout = null;
    target.cancelAction = null;
    target.etSearch = null;
  }
}
