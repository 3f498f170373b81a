/*
 * Butter Knife binder for EditMobile1Activity. The constructor writes seven views into the
 * activity's fields. The toolbar and tv_next also get debounced listeners that call onClick.
 * unbind nulls the fields, detaches both listeners, and throws if called again.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.ui.widget.VerificationCodeView;

public class EditMobile1Activity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes it the guard against clearing twice.
   */
  private EditMobile1Activity target;

  /**
   * Only these two views carry listeners, so only they need to be remembered for unbind.
   */
  private View toolbarClickTarget;

  private View nextClickTarget;

  public EditMobile1Activity_ViewBinding(final EditMobile1Activity target, View source) {
    this.target = target;

    View view;
    target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    // The toolbar is bound for onClick even though that method takes no action for its id.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onClick'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    toolbarClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // A missing or mistyped view here aborts binding with an exception naming the field.
    target.verCode = Utils.findRequiredViewAsType(source, R.id.ver_code, "field 'verCode'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditMobile1Activity target = this.target;
    // A second unbind throws instead of touching already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBarBack = null;
    target.tvBarTitle = null;
    target.tvBarRight = null;
    target.toolbar = null;
    target.tvMobile = null;
    target.verCode = null;
    target.tvNext = null;

    // Detaching the listeners drops each anonymous listener's reference to the activity.
    toolbarClickTarget.setOnClickListener(null);
    toolbarClickTarget = null;
    nextClickTarget.setOnClickListener(null);
    nextClickTarget = null;
  }
}
