/*
 * Shows UserTemp items through the arms DefaultAdapter, using the same layout for every view type
 * and wrapping each row view in a UserItemHolder.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.view.View;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.UserTemp;
import com.solberen.carlifeuser.mvp.ui.holder.UserItemHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class UserTempAdapter extends DefaultAdapter<UserTemp> {

    public UserTempAdapter(List<UserTemp> list) {
        super(list);
    }

    @Override
    public BaseHolder<UserTemp> getHolder(View itemView, int viewType) {
        return new UserItemHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recycle_list;
    }
}
