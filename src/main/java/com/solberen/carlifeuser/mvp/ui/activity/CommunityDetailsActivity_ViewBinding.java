/*
 * Butter Knife binder for CommunityDetailsActivity. The constructor looks up four views in source
 * and writes them into the activity's fields, then gives three of them debounced click listeners
 * that all call the same onClick. unbind reverses this, clearing the fields and detaching the
 * listeners, and may run only once.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;

import wendu.dsbridge.DWebView;

public class CommunityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the marker that the bindings have been cleared.
   */
  private CommunityDetailsActivity target;

  /**
   * The click views are kept separately so unbind can still detach their listeners after the
   * activity's fields are nulled.
   */
  private View recyclerViewClickTarget;

  private View tvBarTitleClickTarget;

  private View tvPostClickTarget;

  public CommunityDetailsActivity_ViewBinding(final CommunityDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws an exception naming the field if the id is absent from
    // the layout or the view has a different type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", DWebView.class);
    // One lookup serves both the field and the click handler, so the same view is cast and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView' and method 'onClick'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    recyclerViewClickTarget = view;
    // The debouncing listener drops a rapid repeat click, so onClick runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle' and method 'onClick'");
    target.tvBarTitle = Utils.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    tvBarTitleClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    tvPostClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityDetailsActivity target = this.target;
    // A second call to unbind fails here rather than silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.recyclerView = null;
    target.tvBarTitle = null;
    target.tvPost = null;

    // Removing the listeners breaks the reference each anonymous listener holds to the activity
    // through target.
    recyclerViewClickTarget.setOnClickListener(null);
    recyclerViewClickTarget = null;
    tvBarTitleClickTarget.setOnClickListener(null);
    tvBarTitleClickTarget = null;
    tvPostClickTarget.setOnClickListener(null);
    tvPostClickTarget = null;
  }
}
