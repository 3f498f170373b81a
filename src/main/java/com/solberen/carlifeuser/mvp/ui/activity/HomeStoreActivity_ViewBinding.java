/*
 * Assigns HomeStoreActivity's three view fields from the given root and clears them again in
 * unbind. It attaches no listeners, so unbinding only nulls the fields.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeStoreActivity_ViewBinding implements Unbinder {
  private HomeStoreActivity target;

  /**
   * Each lookup throws when its id is missing from source.
   */
  @UiThread
  public HomeStoreActivity_ViewBinding(HomeStoreActivity target, View source) {
    this.target = target;

    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeStoreActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llType = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
