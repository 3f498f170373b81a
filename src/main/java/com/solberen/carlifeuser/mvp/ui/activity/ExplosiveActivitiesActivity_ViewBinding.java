/*
 * Binds the progress bar, the no-data label and the view stub of ExplosiveActivitiesActivity to
 * their layout ids, failing if any view is missing. unbind clears the same three fields, and the
 * stub must be bound before initViews inflates it.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;

public class ExplosiveActivitiesActivity_ViewBinding implements Unbinder {
  private ExplosiveActivitiesActivity target;

  public ExplosiveActivitiesActivity_ViewBinding(ExplosiveActivitiesActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    ExplosiveActivitiesActivity target = this.target;
    // A second unbind call throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvNoData = null;
    target.viewStub = null;
  }
}
