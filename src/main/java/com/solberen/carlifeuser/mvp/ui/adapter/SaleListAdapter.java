/*
 * Shows each sale entry's product name and time, and colours the time by getTimeType(): grey for
 * "0" and the highlight colour for "1".
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.SaleList;

import java.util.List;

public class SaleListAdapter extends BaseQuickAdapter<SaleList, BaseViewHolder> {

    public SaleListAdapter(List<SaleList> data) {
        super(R.layout.ad_sale_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleList item) {

        helper.setText(R.id.tv_sale_title,item.getProductName());
        helper.setText(R.id.tv_time,item.getTime());
        // equals is called on getTimeType(), so it must not be null.
        if(item.getTimeType().equals("0")){
            helper.setTextColor(R.id.tv_time,Color.parseColor("#ff757575"));
        }else if(item.getTimeType().equals("1")){
            helper.setTextColor(R.id.tv_time,Color.parseColor("#fffa5d43"));
        }


    }
}
