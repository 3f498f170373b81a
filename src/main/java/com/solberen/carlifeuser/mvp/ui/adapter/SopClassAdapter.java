package com.solberen.carlifeuser.mvp.ui.adapter;

import android.view.View;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.SopMallTile;
import com.solberen.carlifeuser.mvp.ui.holder.SopClassItemHolder;
import com.jess.arms.base.d;
import com.jess.arms.base.f;

import java.util.List;

/**
 * Keeps spanCount as a public field. Each holder is given this adapter and can read it.
 */
public class SopClassAdapter extends f<SopMallTile> {
    public int spanCount;
    public SopClassAdapter(List<SopMallTile> infos, int spanCount) {
        super(infos);
        this.spanCount = spanCount;
    }

    /**
     * Every view type uses the same sop_class_item layout.
     */
    @Override
    public int a(int viewType) {
        return R.layout.sop_class_item;
    }


    @Override
    public d<SopMallTile> a(View view, int viewType) {

        return new SopClassItemHolder(view,this);
    }

}
