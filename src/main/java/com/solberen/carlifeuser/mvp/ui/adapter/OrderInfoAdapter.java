/*
 * Shows order details as name and value pairs, one OrderDataBean per row, with a space appended to
 * the name.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.OrderDetails;

import java.util.List;

public class OrderInfoAdapter extends BaseQuickAdapter<OrderDetails.OrderDataBean, BaseViewHolder> {

    public OrderInfoAdapter(List<OrderDetails.OrderDataBean> data) {
        super(R.layout.ad_order_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetails.OrderDataBean item) {

        helper.setText(R.id.tv_title, item.getName()+" ");
        helper.setText(R.id.tv_value,item.getValue());

    }
}
