/*
 * Displays LayoutValue entries in me_order_item rows, with DefaultAdapter wrapping each inflated
 * view in a LayoutMeOrderItemHolder.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.view.View;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.LayoutValue;
import com.solberen.carlifeuser.mvp.ui.holder.LayoutMeOrderItemHolder;

import java.util.List;

public class MeOrderAdapter extends com.jess.arms.base.DefaultAdapter<LayoutValue> {

    public MeOrderAdapter(List<LayoutValue> infos) {
        super(infos);
    }

    @Override
    public com.jess.arms.base.BaseHolder<LayoutValue> getHolder(View view, int viewType) {
        return new LayoutMeOrderItemHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.me_order_item;
    }
}
