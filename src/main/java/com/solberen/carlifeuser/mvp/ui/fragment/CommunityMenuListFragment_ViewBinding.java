/*
 * Binds the menu fragment's RecyclerView from the inflated root, failing at once if the id is
 * missing or is not a RecyclerView. unbind nulls the field again and throws if it is repeated.
 */
package com.solberen.carlifeuser.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;

public class CommunityMenuListFragment_ViewBinding implements Unbinder {
  private CommunityMenuListFragment target;

  public CommunityMenuListFragment_ViewBinding(CommunityMenuListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommunityMenuListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
