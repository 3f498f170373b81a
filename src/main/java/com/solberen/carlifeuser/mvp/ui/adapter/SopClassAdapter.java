/*
 * Supplies SopMallTile rows with one layout for every view type. Each row goes to a
 * SopClassItemHolder, which receives this adapter and so can read the public spanCount given at
 * construction.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.view.View;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.SopMallTile;
import com.solberen.carlifeuser.mvp.ui.holder.SopClassItemHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class SopClassAdapter extends DefaultAdapter<SopMallTile> {
    public int spanCount;
    public SopClassAdapter(List<SopMallTile> infos, int spanCount) {
        super(infos);
        this.spanCount = spanCount;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.sop_class_item;
    }


    @Override
    public BaseHolder<SopMallTile> getHolder(View view, int viewType) {

        return new SopClassItemHolder(view,this);
    }

}
