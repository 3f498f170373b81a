package com.solberen.carlifeuser.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class UserActivityInjector {

  /**
   * Injects the specified {@link RxPermissions} {@code instance} into the specified
   * {@link UserActivity} {@code target}.
   */
  public static void injectRxPermissions(UserActivity target, RxPermissions instance) {
    target.rxPermissions = instance;
  }

  /**
   * Injects the layout manager {@code instance} into the specified
   * {@link UserActivity} {@code target}.
   */
  public static void injectLayoutManager(UserActivity target, RecyclerView.LayoutManager instance) {
    target.layoutManager = instance;
  }

  /**
   * Injects the adapter {@code instance} into the specified
   * {@link UserActivity} {@code target}.
   */
  public static void injectAdapter(UserActivity target, RecyclerView.Adapter instance) {
    target.adapter = instance;
  }
}
