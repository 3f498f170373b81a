/*
 * Binds a store row: image, name, score, order count, address, distance in km, category, current
 * and first price, and product score. Only the pay button is registered for child clicks, so the
 * host's item-child listener gets taps on it.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.mvp.model.entity.Store;

import java.util.List;

public class StoreListAdapter extends BaseQuickAdapter<Store, BaseViewHolder> {
    public StoreListAdapter(List data) {
        super(R.layout.ad_store_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Store item) {
        helper.addOnClickListener(new int[]{R.id.tv_pay});
        ImageUtils.loadAvatar(mContext, item.getStoreImg(), (ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_title, item.getStoreName());
        helper.setText(R.id.tv_score, item.getScore());
        helper.setText(R.id.tv_order_num, item.getOrderNum());
        helper.setText(R.id.tv_address, item.getAddress());
        // Distance is concatenated as given, so a value of 2.5 shows as "2.5km".
        helper.setText(R.id.tv_distance, item.getDistance() + "km");
        helper.setText(R.id.tv_rl_title, item.getCategoryName());
        // Both prices get the same currency character in front, with no formatting of the number.
        helper.setText(R.id.tv_pic, "\uffe5" + item.getCurrentPrice());
        helper.setText(R.id.tv_old_pic, "\uffe5" + item.getFirstPrice());
        helper.setText(R.id.tv_start, item.getProductScore());

    }
}
