/*
 * Binds a store together with its product list: the store header, a title widget fed with the
 * user's benefit data, and a nested RecyclerView with its own StoreProductAdapter. The
 * more/collapse label is driven by the store's isMore value, and taps on it and on pay reach the
 * host's item-child click listener.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.mvp.model.entity.Store;
import com.solberen.carlifeuser.mvp.ui.widget.BenefitCardTitleStyle;

import java.util.List;

public class StoreWithProductsAdapter extends BaseQuickAdapter<Store, BaseViewHolder> {
    public StoreWithProductsAdapter(List data) {
        super(R.layout.ad_store_list2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Store item) {
        helper.addOnClickListener(new int[]{R.id.tv_pay});
        ImageUtils.loadAvatar(mContext, item.getStoreImg(), (ImageView) helper.getView(R.id.iv_store_icon));

        helper.setText(R.id.tv_store_score, item.getScore());
        helper.setText(R.id.tv_store_number, item.getOrderNum());
        helper.setText(R.id.tv_store_address, item.getAddress());
        helper.setText(R.id.tv_store_distance, item.getDistance() + "km");
        BenefitCardTitleStyle tvTitle = helper.getView(R.id.tv_store_name);
        tvTitle.setTitle(item.getStoreName());
        tvTitle.setData(item.getUserStoreInterest());

        RecyclerView recyclerView = helper.getView(R.id.linear_commodity);
        TextView moreView = helper.getView(R.id.tv_move_pro);
        helper.addOnClickListener(new int[]{R.id.tv_move_pro});
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh layout manager and product adapter are created on every bind, so the nested list
        // always shows the product page held by this store item.
        StoreProductAdapter adapter = new StoreProductAdapter(item.getStoreProductVoPageInfo(), item.getUserStoreInterest());
        recyclerView.setAdapter(adapter);
        // Tagging the label with the nested adapter lets whoever handles the tv_move_pro click
        // read that adapter back from the clicked view.
        moreView.setTag(adapter);

        // isMore 1 shows the expand label, 2 hides it, and -100 shows the collapse label; any
        // other value leaves visibility and text as the recycled view had them.
        if (item.getIsMore() == 1) {
            moreView.setVisibility(View.VISIBLE);
            moreView.setText("更多商品");
        } else if (item.getIsMore() == 2) {
            moreView.setVisibility(View.GONE);
        } else if (item.getIsMore() == -100) {
            moreView.setVisibility(View.VISIBLE);
            moreView.setText("收起");
        }

    }
}
