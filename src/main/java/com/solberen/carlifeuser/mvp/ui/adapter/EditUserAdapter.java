/*
 * Displays LayoutValue entries in edit_user_item rows, with the framework's DefaultAdapter
 * wrapping each inflated view in a LayoutEditUserItemHolder.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.view.View;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.LayoutValue;
import com.solberen.carlifeuser.mvp.ui.holder.LayoutEditUserItemHolder;

import java.util.List;

public class EditUserAdapter extends com.jess.arms.base.DefaultAdapter<LayoutValue> {

    public EditUserAdapter(List<LayoutValue> infos) {
        super(infos);
    }

    /**
     * Ignores viewType, so every row uses the same holder class.
     */
    @Override
    public com.jess.arms.base.BaseHolder<LayoutValue> getHolder(View view, int viewType) {
        return new LayoutEditUserItemHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.edit_user_item;
    }
}
