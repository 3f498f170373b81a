/*
 * Binds products into a full-width card layout whose image spans the screen less a 54dp allowance
 * and keeps a fixed aspect, both sizes computed once in the constructor. The market price appears
 * only when AppUtils accepts it as valid, while sale price and sold count are always set.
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
 * Description: ad_sop_maill_list_4
 */
public class SopMallWideAdapter extends BaseQuickAdapter<SopMallList, BaseViewHolder> {
    /**
     * Image width in pixels, shared by all rows.
     */
    int itemWidth;
    /**
     * Image height in pixels, derived from itemWidth and truncated toward zero by the int cast.
     */
    int itemHeight;


    public SopMallWideAdapter(List<SopMallList> data, Context context) {
        super(R.layout.ad_sop_maill_list_4, data);
        itemWidth = (int) (ArmsUtils.getScreenWidth(context) - DeviceUtils.dpToPixel(context, 54f));
        // the image keeps a fixed width-to-height ratio
        itemHeight = (int) (itemWidth / 1.8764705882352941f);
    }

    @Override
    protected void convert(BaseViewHolder holder, SopMallList item) {

        holder.setText(R.id.tv_title, item.getProductName());
        holder.setText(R.id.tv_title_des, item.getProductIntroduction());
        TextView oldManey = holder.getView(R.id.tv_old_money);
        oldManey.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        AppUtils.setPriceText(item.getSalePrice(), holder.getView(R.id.tv_money));
        // An invalid market price leaves the view INVISIBLE rather than GONE, so the row keeps its
        // layout; the old text of a recycled view is hidden, not replaced.
        if (AppUtils.isValidString(item.getMarketPrice())) {
            oldManey.setVisibility(View.VISIBLE);
            AppUtils.setPriceText(item.getMarketPrice(), oldManey);
        } else {
            oldManey.setVisibility(View.INVISIBLE);
        }

        AppUtils.setSoldText(item.getSalesVolume(), holder.getView(R.id.tv_sale));


        RoundedImageView ivAvatar = holder.getView(R.id.iv_head_1);

        // The cast requires iv_head_1's parent to be a LinearLayout; the precomputed sizes are
        // applied again on each bind.
        LinearLayout.LayoutParams pa = (LinearLayout.LayoutParams) ivAvatar.getLayoutParams();

        pa.width = itemWidth;
        pa.height = itemHeight;
        ivAvatar.setLayoutParams(pa);
        ImageUtils.loadAvatar(mContext, item.getMainImg(), ivAvatar);
    }
}
