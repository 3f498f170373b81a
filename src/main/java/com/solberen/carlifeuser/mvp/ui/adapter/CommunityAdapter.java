package com.solberen.carlifeuser.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.City;
import com.solberen.carlifeuser.mvp.model.entity.Community;

import java.util.List;

/**
 * One level of the area picker: the rows are areas (City) on levels 1 to 3 and communities
 * (Community) on level 4, each shown by its name in one text row.
 */
public class CommunityAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public CommunityAdapter(List<Object> data) {
        super(R.layout.ad_sale_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        if (item instanceof City) {
            helper.setText(R.id.tv_title, ((City) item).getName());
        } else if (item instanceof Community) {
            helper.setText(R.id.tv_title, ((Community) item).getContent());
        }
    }
}
