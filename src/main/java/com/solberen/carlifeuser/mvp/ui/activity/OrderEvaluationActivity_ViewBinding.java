/*
 * Connects OrderEvaluationActivity's @BindView fields and its @OnClick method to the inflated
 * layout. The constructor finds each view by id in source and assigns it to the matching field on
 * target. It also gives the two clickable views a debounced listener that forwards to
 * target.onClick. unbind undoes this: it clears the fields, detaches the listeners and drops
 * target, and can run only once.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OrderEvaluationActivity_ViewBinding implements Unbinder {
  private OrderEvaluationActivity target;

  /**
   * Kept so unbind can remove the click listener it set on this view.
   */
  private View tvNumberView;

  private View tvPostEvaluationView;

  public OrderEvaluationActivity_ViewBinding(OrderEvaluationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, naming the field in the message.
    target.ivBarBack = Utils.findRequiredViewAsType(source, R.id.iv_bar_back, "field 'ivBarBack'", ImageView.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvNumberNum = Utils.findRequiredViewAsType(source, R.id.tv_number_num, "field 'tvNumberNum'", TextView.class);
    target.radioBar = Utils.findRequiredViewAsType(source, R.id.radio_bar, "field 'radioBar'", AppCompatRatingBar.class);
    target.tfl_xb = Utils.findRequiredViewAsType(source, R.id.tfl_xb, "field 'tfl_xb'", TagFlowLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // One lookup serves both the field and the click listener; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber' and method 'onClick'");
    target.tvNumber = Utils.castView(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
    tvNumberView = view;
    // The debounced listener filters rapid repeat taps before calling onClick; tv_number matches
    // no case there, so its clicks do nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_evaluation, "field 'tvPostEvaluation' and method 'onClick'");
    target.tvPostEvaluation = Utils.castView(view, R.id.tv_post_evaluation, "field 'tvPostEvaluation'", TextView.class);
    tvPostEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderEvaluationActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBarBack = null;
    target.tvBarTitle = null;
    target.tvBarRight = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.ivImage = null;
    target.tvTitle2 = null;
    target.tvNumberNum = null;
    target.radioBar = null;
    target.tfl_xb = null;
    target.etContent = null;
    target.tvNumber = null;
    target.tvPostEvaluation = null;

    // Removing the listeners stops the views from calling back into an Activity whose fields are
    // already null.
    tvNumberView.setOnClickListener(null);
    tvNumberView = null;
    tvPostEvaluationView.setOnClickListener(null);
    tvPostEvaluationView = null;
  }
}
