/*
 * Wires EditUserActivity's layout to its fields. The constructor finds the back icon, title, right
 * text, toolbar, avatar image, name text and recycler view in the root view. It also hooks the
 * avatar row's click to the activity's no-argument onClick. The row itself is not stored on the
 * activity; it is kept here only so that unbind can detach its listener. unbind clears every field
 * and that listener, and it throws if it is called a second time.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class EditUserActivity_ViewBinding implements Unbinder {
  private EditUserActivity target;

  private View llEditHeadView;

  public EditUserActivity_ViewBinding(final EditUserActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivMeHead = Utils.findRequiredViewAsType(source, R.id.iv_me_head, "field 'ivMeHead'", RoundedImageView.class);
    target.tvEditName = Utils.findRequiredViewAsType(source, R.id.tv_edit_name, "field 'tvEditName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The row is looked up only to bind its click, so a missing id is reported against the method
    // rather than a field.
    view = Utils.findRequiredView(source, R.id.ll_edit_head, "method 'onClick'");
    llEditHeadView = view;
    // Taps that arrive in quick succession are ignored, which limits the avatar chooser opening
    // twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail with an IllegalStateException.
    this.target = null;

    target.ivBarBack = null;
    target.tvBarTitle = null;
    target.tvBarRight = null;
    target.toolbar = null;
    target.ivMeHead = null;
    target.tvEditName = null;
    target.recyclerView = null;

    llEditHeadView.setOnClickListener(null);
    llEditHeadView = null;
  }
}
