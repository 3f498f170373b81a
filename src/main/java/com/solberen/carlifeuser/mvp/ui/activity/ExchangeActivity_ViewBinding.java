/*
 * Binds the code field and exchange button of ExchangeActivity, and sends clicks on both to its
 * onClick. It keeps the two views as well as the target, so unbind can remove their listeners.
 * unbind throws on a second call, nulls the fields and detaches both listeners.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solberen.carlifeuser.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  private View etCodeView;

  private View exchangeView;

  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'onClick'");
    target.etCode = Utils.castView(view, R.id.et_code, "field 'etCode'", EditText.class);
    etCodeView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread runs its next
    // posted task, which stops a double click in one frame from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onClick'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvExchange = null;

    // Removing the listeners stops the released target from receiving clicks through these views.
    etCodeView.setOnClickListener(null);
    etCodeView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
