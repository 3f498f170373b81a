package com.solberen.carlifeuser.mvp.ui.adapter;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.OrderDetails;

import java.util.List;

/**
 * Name and value rows for one order's details.
 */
public class OrderInfoAdapter extends b_2<OrderDetails.OrderDataBean, c_2> {

    public OrderInfoAdapter(List<OrderDetails.OrderDataBean> data) {
        super(R.layout.ad_order_info, data);
    }

    @Override
    protected void a(c_2 helper, OrderDetails.OrderDataBean item) {

        // A trailing space is appended, e.g. "Total" becomes "Total ".
        helper.a(R.id.tv_title, item.getName()+" ");
        helper.a(R.id.tv_value,item.getValue());

    }
}
