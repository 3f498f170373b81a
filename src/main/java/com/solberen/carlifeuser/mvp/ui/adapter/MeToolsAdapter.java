/*
 * Displays LayoutValue entries in me_tools_item rows, with DefaultAdapter wrapping each inflated
 * view in a LayoutMeToolsItemHolder.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.view.View;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.LayoutValue;
import com.solberen.carlifeuser.mvp.ui.holder.LayoutMeToolsItemHolder;

import java.util.List;

public class MeToolsAdapter extends com.jess.arms.base.DefaultAdapter<LayoutValue> {

    public MeToolsAdapter(List<LayoutValue> infos) {
        super(infos);
    }

    @Override
    public com.jess.arms.base.BaseHolder<LayoutValue> getHolder(View view, int viewType) {
        return new LayoutMeToolsItemHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.me_tools_item;
    }
}
