/*
 * Binds the fragment's search text, tab layout, view pager, status view and move image to the
 * matching views under the given root, and sends clicks on the search text and the move image to
 * the fragment's onClick. The constructor does every lookup at once and fails as soon as a
 * required id is missing or has the wrong type. unbind undoes this and may run only once, because
 * a second call finds the target already cleared and throws.
 */
package com.solberen.carlifeuser.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.solberen.carlifeuser.mvp.ui.widget.CarTabLayout;

/**
 * Keeps the fragment and the two clickable views so unbind can null the fragment's fields and
 * detach the listeners it attached.
 */
public class BFragment_ViewBinding implements Unbinder {
  private BFragment target;

  private View etSearchView;

  private View ivMoveView;

  /**
   * findRequiredView and its typed forms throw IllegalStateException with the quoted description
   * when a view is absent, so a layout without any one of these five ids fails here rather than at
   * first use.
   */
  public BFragment_ViewBinding(BFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    etSearchView = view;
    // DebouncingOnClickListener ignores a click that comes before its posted reset has run, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CarTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.cancelAction = Utils.findRequiredViewAsType(source, R.id.cancel_action, "field 'cancelAction'", CarStatusView.class);
    view = Utils.findRequiredView(source, R.id.iv_move, "field 'ivMove' and method 'onClick'");
    target.ivMove = Utils.castView(view, R.id.iv_move, "field 'ivMove'", ImageView.class);
    ivMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and cleared first, so a repeated unbind throws instead of clearing twice;
    // removing the listeners stops the views from holding the fragment.
    BFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.cancelAction = null;
    target.ivMove = null;

    etSearchView.setOnClickListener(null);
    etSearchView = null;
    ivMoveView.setOnClickListener(null);
    ivMoveView = null;
  }
}
