/*
 * Connects EditNameActivity's views and click handler. The constructor finds the edit text, clear
 * icon and save button in the given root view, assigns them to the activity's fields, and routes
 * clicks on both the icon and the button to onClick. unbind reverses this by nulling the fields
 * and detaching both listeners, and it may run only once.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;

public class EditNameActivity_ViewBinding implements Unbinder {
  private EditNameActivity target;

  private View ivPhoneDelView;

  private View btnSaveView;

  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phone_del, "field 'ivPhoneDel' and method 'onClick'");
    target.ivPhoneDel = Utils.castView(view, R.id.iv_phone_del, "field 'ivPhoneDel'", ImageView.class);
    ivPhoneDelView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, which limits
    // duplicate save requests from a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditNameActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginPhone = null;
    target.ivPhoneDel = null;
    target.btnSave = null;

    ivPhoneDelView.setOnClickListener(null);
    ivPhoneDelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
