/*
 * Binds the tab layout and view pager of ApplicationPackActivity. It installs no click listeners,
 * so unbind only clears the two fields and fails if called twice.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.ui.widget.CarTabLayout;

public class ApplicationPackActivity_ViewBinding implements Unbinder {
  private ApplicationPackActivity target;

  @UiThread
  public ApplicationPackActivity_ViewBinding(ApplicationPackActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the layout or the view
    // has the wrong type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CarTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationPackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
