/*
 * Binds one product per row in the compact mall layout: name, introduction, sale price,
 * struck-through market price, sold count and main image, formatted through AppUtils and loaded
 * through ImageUtils. No sizes are computed here, so the image keeps the dimensions from the
 * layout.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.mvp.model.entity.SopMallList;

import java.util.List;

/**
 * Description: ad_sop_maill_list_2
 */
public class SopMallCompactAdapter extends BaseQuickAdapter<SopMallList, BaseViewHolder> {

    public SopMallCompactAdapter(List<SopMallList> data) {
        super(R.layout.ad_sop_maill_list_2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SopMallList item) {
        holder.setText(R.id.tv_title, item.getProductName());
        holder.setText(R.id.tv_des, item.getProductIntroduction());
        TextView tvOldMoney = holder.getView(R.id.tv_old_money);
        // setFlags replaces the paint's whole flag set with strike-through on each bind, so the
        // line is kept on a recycled view.
        tvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        AppUtils.setPriceText(item.getSalePrice(), holder.getView(R.id.tv_money));
        AppUtils.setPriceText(item.getMarketPrice(), holder.getView(R.id.tv_old_money));
        AppUtils.setSoldText(item.getSalesVolume(), holder.getView(R.id.tv_sale));


        ImageView ivAvatar = holder.getView(R.id.iv_avatar);

        ImageUtils.loadAvatar(mContext, item.getMainImg(), ivAvatar);
    }
}
