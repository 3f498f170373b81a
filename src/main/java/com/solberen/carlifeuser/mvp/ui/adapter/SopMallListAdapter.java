/*
 * Binds products into the two-column mall layout, with each square image sized from the screen
 * width computed once in the constructor. Every visibility toggled here is set in both branches,
 * so a recycled holder does not keep the previous product's state. Prices, sold count and image
 * loading go through AppUtils and ImageUtils.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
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
 * Description: ad_sop_maill_list_1
 */
public class SopMallListAdapter extends BaseQuickAdapter<SopMallList, BaseViewHolder> {
    private int itemWidth;

    public SopMallListAdapter(List<SopMallList> data, Context context) {
        super(R.layout.ad_sop_maill_list_1, data);
        // Two equal columns, truncated to an int. Example: if ArmsUtils.getScreenWidth gives 1080 and DeviceUtils.dpToPixel gives 90,
        // each square image is (1080 - 90) / 2 = 495.
        itemWidth = (int) ((ArmsUtils.getScreenWidth(context) - DeviceUtils.dpToPixel(context, 30f)) / 2f);
    }

    @Override
    protected void convert(BaseViewHolder holder, SopMallList item) {
        holder.setText(R.id.tv_title, item.getProductName());
        holder.setText(R.id.tv_des, item.getProductIntroduction());
        // The introduction is hidden when AppUtils.isValidString rejects it, so an empty
        // description takes no space.
        if (AppUtils.isValidString(item.getProductIntroduction())) {
            holder.getView(R.id.tv_des).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_des).setVisibility(View.GONE);
        }
        TextView tvOldMoney = holder.getView(R.id.tv_old_money);
        // Only the row at adapter position 4 hides the market price; every other position shows it
        // struck through. The check uses the holder's live position, so it follows that slot, not
        // a particular product.
        if (holder.getAdapterPosition() == 4) {
            tvOldMoney.setVisibility(View.GONE);
        } else {
            tvOldMoney.setVisibility(View.VISIBLE);
            tvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        RoundedImageView ivAvatar = holder.getView(R.id.iv_avatar);
        // The cast requires iv_avatar's parent in the layout to be a LinearLayout; setting width
        // and height to the same value keeps the image square.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivAvatar.getLayoutParams();
        params.width = itemWidth;
        params.height = itemWidth;
        ivAvatar.setLayoutParams(params);

        ImageUtils.loadAvatar(mContext, item.getMainImg(), ivAvatar);

        AppUtils.setPriceText(item.getSalePrice(), holder.getView(R.id.tv_money));
        AppUtils.setPriceText(item.getMarketPrice(), tvOldMoney);
        AppUtils.setSoldText(item.getSalesVolume(), holder.getView(R.id.tv_sale));
    }
}
