/*
 * Binds the tab layout and the ViewPager by id into OrderEvaluationListActivity, throwing if
 * either is missing or of the wrong type. unbind clears both fields, and calling it a second time
 * throws.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.ui.widget.CarTabLayout;

public class OrderEvaluationListActivity_ViewBinding implements Unbinder {
  private OrderEvaluationListActivity target;

  public OrderEvaluationListActivity_ViewBinding(OrderEvaluationListActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CarTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderEvaluationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
