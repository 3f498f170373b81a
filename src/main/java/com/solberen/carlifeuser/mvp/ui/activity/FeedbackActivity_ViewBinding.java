/*
 * Connects FeedbackActivity's three view fields and its two click targets to views found in the
 * given root, and disconnects them in unbind. Clicks on tv_post_back and tv_bar_right both go
 * through DebouncingOnClickListener to target.onClick, which switches on the view id. The
 * clickable views are kept in fields so unbind can clear their listeners.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View viewPostBack;

  private View viewBarRight;

  /**
   * Each findRequired call throws when the id is absent from source, so the layout must contain
   * all four ids.
   */
  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.llBackContent = Utils.findRequiredViewAsType(source, R.id.ll_back_content, "field 'llBackContent'", LinearLayout.class);
    // tv_post_back is looked up once and serves both as the tvPostBack field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_post_back, "field 'tvPostBack' and method 'onClick'");
    target.tvPostBack = Utils.castView(view, R.id.tv_post_back, "field 'tvPostBack'", TextView.class);
    viewPostBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.car_status = Utils.findRequiredViewAsType(source, R.id.car_status, "field 'car_status'", CarStatusView.class);
    // tv_bar_right has no field on the activity; it is kept here only so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.tv_bar_right, "method 'onClick'");
    viewBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackContent = null;
    target.tvPostBack = null;
    target.car_status = null;

    viewPostBack.setOnClickListener(null);
    viewPostBack = null;
    viewBarRight.setOnClickListener(null);
    viewBarRight = null;
  }
}
