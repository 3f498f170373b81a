/*
 * Wires the views of a TestToolSettingActivity layout into that activity's fields, then clears
 * them again. The constructor finds each view by id inside the given root view and assigns it to
 * the matching field. unbind nulls the same seven fields so the activity stops holding the views,
 * and it may run only once per binding.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;

public class TestToolSettingActivity_ViewBinding implements Unbinder {
  private TestToolSettingActivity target;

  public TestToolSettingActivity_ViewBinding(TestToolSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent or
    // the view has another type, so the layout must contain all seven ids with these types.
    target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rg_home = Utils.findRequiredViewAsType(source, R.id.rg_home, "field 'rg_home'", RadioGroup.class);
    target.cbWindows = Utils.findRequiredViewAsType(source, R.id.cb_windows, "field 'cbWindows'", CheckBox.class);
  }

  @Override
  public void unbind() {
    TestToolSettingActivity target = this.target;
    // target is cleared before the fields, so a second unbind call reaches this null check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBarBack = null;
    target.tvBarTitle = null;
    target.tvBarRight = null;
    target.toolbar = null;
    target.rg = null;
    target.rg_home = null;
    target.cbWindows = null;
  }
}
