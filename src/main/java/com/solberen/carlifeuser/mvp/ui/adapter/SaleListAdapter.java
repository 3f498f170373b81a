package com.solberen.carlifeuser.mvp.ui.adapter;

import android.graphics.Color;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.SaleList;

import java.util.List;

public class SaleListAdapter extends b_2<SaleList, c_2> {

    public SaleListAdapter(List<SaleList> data) {
        super(R.layout.ad_sale_list, data);
    }

    @Override
    protected void a(c_2 helper, SaleList item) {

        helper.a(R.id.tv_sale_title,item.getProductName());
        helper.a(R.id.tv_time,item.getTime());
        // A timeType of "0" uses #757575 and "1" uses #fa5d43. Any other value leaves tv_time's
        // colour as it was, which a recycled row may carry over.
        if(item.getTimeType().equals("0")){
            helper.b(R.id.tv_time,Color.parseColor("#ff757575"));
        }else if(item.getTimeType().equals("1")){
            helper.b(R.id.tv_time,Color.parseColor("#fffa5d43"));
        }


    }
}
