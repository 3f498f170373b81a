/*
 * Binds the two views that EntitlementCardInfoActivity needs from its inflated layout, and clears
 * them again. The constructor looks up each id in source and throws an exception naming the field
 * when the id is missing or holds another class. unbind nulls the fields and may run only once.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EntitlementCardInfoActivity_ViewBinding implements Unbinder {
  private EntitlementCardInfoActivity target;

  public EntitlementCardInfoActivity_ViewBinding(EntitlementCardInfoActivity target, View source) {
    this.target = target;

    target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EntitlementCardInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_group = null;
    target.smartRefreshLayout = null;
  }
}
