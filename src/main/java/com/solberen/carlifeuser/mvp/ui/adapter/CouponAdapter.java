/*
 * Shows each coupon's name and end time and marks as chosen the row whose adapter position equals
 * the public selectedPosition field.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.Coupon;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> {

    /**
     * Defaults to 0, so the first coupon shows as selected until a caller changes it; rows only
     * read the new value when rebound, so the caller must notify the adapter.
     */
    public int selectedPosition;

    public CouponAdapter(List<Coupon> data) {
        super(R.layout.ad_offer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Coupon item) {

        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.xuanzhong);
        } else {
            helper.setImageResource(R.id.iv_icon, R.mipmap.weixuan);
        }
        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_des,item.getEndTime());


    }
}
