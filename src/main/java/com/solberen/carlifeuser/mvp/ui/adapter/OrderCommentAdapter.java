/*
 * Binds reviewable orders from Comment2 entries into ad_order_comment rows, with no state of its
 * own. The review button is registered as a child click, so the screen's item-child listener
 * receives the tap with the row position.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.mvp.model.entity.Comment2;

import java.util.List;

/**
 * Orders waiting for a review: product, store and date. tv_option_com is a child click target
 * that opens the review screen.
 */
public class OrderCommentAdapter extends BaseQuickAdapter<Comment2, BaseViewHolder> {

    public OrderCommentAdapter(List<Comment2> data) {
        super(R.layout.ad_order_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment2 item) {
        ImageView image = helper.getView(R.id.iv_image);
        // The product image loads with the base adapter's mContext, which is set before convert
        // runs.
        ImageUtils.loadAvatar(mContext, item.getProductImg(), image);
        // The store line reads sourceName from Comment2, not a store name field.
        helper.setText(R.id.tv_store_name, item.getSourceName());
        helper.setText(R.id.tv_title, item.getProductName());
        helper.setText(R.id.tv_time, item.getTime());
        helper.addOnClickListener(R.id.tv_option_com);
    }
}
