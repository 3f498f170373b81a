/*
 * Binds products into the three-column mall layout: name, introduction, sale price, struck-through
 * market price and a square image whose edge is fixed in the constructor from the screen width. No
 * visibility is toggled, so every row shows all of its fields.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.mvp.model.entity.SopMallList;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * Description: ad_sop_maill_list_3
 */
public class SopMallThreeColumnAdapter extends BaseQuickAdapter<SopMallList, BaseViewHolder> {
    /**
     * Edge length in pixels of each product image, computed once per adapter from the width seen
     * at construction.
     */
    private int itemWidth;

    public SopMallThreeColumnAdapter(List<SopMallList> data, Context context) {
        super(R.layout.ad_sop_maill_list_3, data);
        // Three equal columns, truncated to an int. Example: if ArmsUtils.getScreenWidth gives 1080 and DeviceUtils.dpToPixel gives
        // 132, each image is (1080 - 132) / 3 = 316. No sales count is bound in this layout.
        itemWidth = (int) ((ArmsUtils.getScreenWidth(context) - DeviceUtils.dpToPixel(context, 44f)) / 3f);
    }

    @Override
    protected void convert(BaseViewHolder holder, SopMallList item) {
        holder.setText(R.id.tv_title, item.getProductName());
        holder.setText(R.id.tv_des, item.getProductIntroduction());
        TextView tvOldMoney = holder.getView(R.id.tv_old_money);
        // Strike-through is reapplied on each bind; setFlags replaces the paint's other flags with
        // it.
        tvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        AppUtils.setPriceText(item.getSalePrice(), holder.getView(R.id.tv_money));
        AppUtils.setPriceText(item.getMarketPrice(), holder.getView(R.id.tv_old_money));

        RoundedImageView ivAvatar = holder.getView(R.id.iv_avatar);

        // Equal width and height keep the rounded image square; the cast requires the image's
        // parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivAvatar.getLayoutParams();
        params.width = itemWidth;
        params.height = itemWidth;
        ivAvatar.setLayoutParams(params);

        ImageUtils.loadAvatar(mContext, item.getMainImg(), ivAvatar);

    }
}
