/*
 * Binds the toolbar, code input, OK button, agreement list and image view of Exchange2Activity to
 * their layout ids, and releases them. Each lookup throws an exception naming the field when the
 * id is missing or holds another class, so the layout from initView must contain all eight ids.
 * unbind runs once: it nulls target first, so a second call throws, and then it clears every
 * field.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.ui.widget.CardItemViewList;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class Exchange2Activity_ViewBinding implements Unbinder {
  private Exchange2Activity target;

  public Exchange2Activity_ViewBinding(Exchange2Activity target, View source) {
    this.target = target;

    target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.cardItemViewList = Utils.findRequiredViewAsType(source, R.id.card_business_information, "field 'cardItemViewList'", CardItemViewList.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SubsamplingScaleImageView.class);
  }

  @Override
  public void unbind() {
    Exchange2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled before the fields, a repeated unbind stops at the guard instead of
    // clearing the views again.
    this.target = null;

    target.ivBarBack = null;
    target.tvBarTitle = null;
    target.tvBarRight = null;
    target.toolbar = null;
    target.etCode = null;
    target.tvOk = null;
    target.cardItemViewList = null;
    target.imageView = null;
  }
}
