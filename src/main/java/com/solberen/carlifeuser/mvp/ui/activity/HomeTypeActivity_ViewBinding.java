/*
 * Looks up the RecyclerView with id recyclerView in the given root view and stores it in the
 * activity's mRecyclerView field; unbind clears that field again.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;

public class HomeTypeActivity_ViewBinding implements Unbinder {
  private HomeTypeActivity target;

  public HomeTypeActivity_ViewBinding(HomeTypeActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeTypeActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
