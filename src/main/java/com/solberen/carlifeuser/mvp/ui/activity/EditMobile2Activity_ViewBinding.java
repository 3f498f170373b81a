/*
 * Butter Knife binder for EditMobile2Activity: it writes six views into the activity's fields and
 * attaches no listeners. unbind nulls the fields and throws if called a second time.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;

public class EditMobile2Activity_ViewBinding implements Unbinder {
  private EditMobile2Activity target;

  public EditMobile2Activity_ViewBinding(EditMobile2Activity target, View source) {
    this.target = target;

    target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LinearLayout.class);
    // The tv_next view is bound to the tvSave field; its click handler is set in initData rather
    // than here.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    EditMobile2Activity target = this.target;
    // A second unbind throws, so the bindings can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBarBack = null;
    target.tvBarTitle = null;
    target.tvBarRight = null;
    target.toolbar = null;
    target.rl = null;
    target.tvSave = null;
  }
}
