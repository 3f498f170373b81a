/*
 * Binds child categories into ad_home_two cells, showing each child's image and name. The
 * constructor computes one fixed cell width so that five cells share the screen width less 32dp.
 * convert applies that width to every cell's container.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.mvp.model.entity.HomeData;

import java.util.List;

public class CategoryChildAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<HomeData.Category1Bean.ChildsBean, BaseViewHolder> {
    private LayoutInflater inflater;
    private final float itemWidth;
    private float itemHeight;

    public CategoryChildAdapter(Context context, List data) {
        super(R.layout.ad_home_two, data);
        this.inflater = LayoutInflater.from(context);
        int screenWidth = com.jess.arms.utils.DeviceUtils.getScreenWidth(context);
        // Splits the usable width into five cells. For example, if 32dp is 96px on a 1080px-wide
        // screen, each cell gets (1080 - 96) / 5 = 196.8.
        itemWidth = (screenWidth - com.jess.arms.utils.DeviceUtils.dpToPixel(context, 32.0F)) / 5.0F;
        itemHeight = com.jess.arms.utils.DeviceUtils.dpToPixel(context, 42.0F);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData.Category1Bean.ChildsBean item) {
        ImageView ivTwoIcon = helper.getView(R.id.iv_home_two_icon);
        ImageUtils.loadAvatar(mContext, item.getImg(), ivTwoIcon);
        helper.setText(R.id.tv_home_two_title, item.getName());

        LinearLayout llTwoTwo = helper.getView(R.id.ll_two_two);
        // The width is truncated to an int (196.8 becomes 196) and the height wraps the content.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        llTwoTwo.setLayoutParams(lp);
    }
}
