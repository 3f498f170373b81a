/*
 * Connects AddAddressActivity's layout to its fields. The constructor looks up each view by id and
 * assigns it to the activity. For the city, default-address and confirm views, it also installs a
 * click listener that forwards to target.onClick. Those three views are kept so unbind can detach
 * their listeners; unbind clears every field and may run only once.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means unbind has already run.
   */
  private AddAddressActivity target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View tvCityView;

  private View tvDefAddressView;

  private View tvOkView;

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, if the
    // layout lacks the id or the view has another type.
    target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", EditText.class);
    // Clickable views are looked up first and then cast, because the same view is stored in the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, which
    // filters rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_def_address, "field 'tvDefAddress' and method 'onClick'");
    target.tvDefAddress = Utils.castView(view, R.id.tv_def_address, "field 'tvDefAddress'", TextView.class);
    tvDefAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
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
    AddAddressActivity target = this.target;
    // A second call fails here instead of working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBarBack = null;
    target.tvBarTitle = null;
    target.tvBarRight = null;
    target.toolbar = null;
    target.etName = null;
    target.tvMobile = null;
    target.tvCity = null;
    target.etDetailedAddress = null;
    target.tvDefAddress = null;
    target.tvOk = null;

    // Removing the listeners drops the views' references back to the activity.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvDefAddressView.setOnClickListener(null);
    tvDefAddressView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
