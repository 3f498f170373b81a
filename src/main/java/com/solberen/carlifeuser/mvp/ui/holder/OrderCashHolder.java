/*
 * Supplies only the layout for a fixed order section; it looks up no views and binds no data, so
 * init is empty.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.solberen.carlifeuser.R;

public class OrderCashHolder extends BaseHolder {
    public OrderCashHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected int getLayoutId() {
       return R.layout.holder_order_cas;
    }

    @Override
    public void init() {

    }
}
