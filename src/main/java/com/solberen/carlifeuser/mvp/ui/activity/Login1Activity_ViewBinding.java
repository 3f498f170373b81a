/*
 * Wires Login1Activity's layout: looks up the icon and three text views into the activity's fields
 * and routes clicks on tv_wx, tv_phone, tv_user and tv_user1 to its onClick through debouncing
 * listeners. Each clickable view is kept in a field here so unbind can detach its listener and
 * drop the reference; unbind also nulls the activity's view fields and may be called only once.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;

public class Login1Activity_ViewBinding implements Unbinder {
  private Login1Activity target;

  private View wxView;
  private View phoneView;
  private View userView;
  private View serviceAgreementView;

  public Login1Activity_ViewBinding(final Login1Activity target, View source) {
    this.target = target;

    // The findRequired lookups fail with the given description when an id is absent from the
    // layout, so a missing view surfaces at bind time.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onClick'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onClick'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_user1 has no field in the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_user1, "method 'onClick'");
    serviceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    Login1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching already cleared views.
    this.target = null;

    target.ivIcon = null;
    target.tvWx = null;
    target.tvPhone = null;
    target.tvUser = null;

    // Removing each listener stops the views from keeping the activity reachable through the
    // anonymous listeners.
    wxView.setOnClickListener(null);
    wxView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    userView.setOnClickListener(null);
    userView = null;
    serviceAgreementView.setOnClickListener(null);
    serviceAgreementView = null;
  }
}
