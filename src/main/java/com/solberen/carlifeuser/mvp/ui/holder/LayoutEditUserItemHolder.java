/*
 * Row holder that shows one LayoutValue as a title and value pair. Its two TextViews are filled in
 * by the matching view binding and dropped in onRelease.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.LayoutValue;

public class LayoutEditUserItemHolder extends com.jess.arms.base.BaseHolder<LayoutValue> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;

    public LayoutEditUserItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(LayoutValue data, int position) {
        // The value goes into tv_name and the title goes into tv_title.
        tvName.setText(data.getValue());
        tvTitle.setText(data.getTitle());
    }

    @Override
    protected void onRelease() {
        tvTitle = null;
        tvName = null;
    }


}
