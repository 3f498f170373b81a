/*
 * Binds collected commodities from the same Collection entity the merchant list uses, reading its
 * price where the merchant row reads the address. The adapter keeps no state; each row comes only
 * from its item.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.mvp.model.entity.Collection;

import java.util.List;

/**
 * A collected commodity: its image, name and price.
 */
public class CollectionCommodityAdapter extends BaseQuickAdapter<Collection, BaseViewHolder> {

    public CollectionCommodityAdapter(List<Collection> data) {
        super(R.layout.ad_collection_commodity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Collection item) {
        ImageView image = helper.getView(R.id.iv_image);
        ImageUtils.loadAvatar(mContext, item.getSourceImg(), image);
        helper.setText(R.id.tv_title, item.getSourceName());
        // The price is shown as sent, with only a ¥ prefix.
        helper.setText(R.id.tv_money, "¥" + item.getPrice());
    }
}
