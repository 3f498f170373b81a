package com.solberen.carlifeuser.mvp.ui.adapter;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.Coupon;

import java.util.List;

public class CouponAdapter extends b_2<Coupon, c_2> {

    /**
     * Defaults to 0, so the first coupon shows xuanzhong until a caller changes this field and
     * rebinds.
     */
    public int selectedPosition;

    public CouponAdapter(List<Coupon> data) {
        super(R.layout.ad_offer, data);
    }

    @Override
    protected void a(c_2 helper, Coupon item) {

        if (selectedPosition == helper.getAdapterPosition()) {
            helper.a(R.id.iv_icon, R.mipmap.xuanzhong);
        } else {
            helper.a(R.id.iv_icon, R.mipmap.weixuan);
        }
        helper.a(R.id.tv_title,item.getName());
        helper.a(R.id.tv_des,item.getEndTime());


    }
}
