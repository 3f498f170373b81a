package com.solberen.carlifeuser.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.HomeNearby;
import com.solberen.carlifeuser.mvp.ui.holder.HomeEightItem;

import java.util.List;

/**
 * Nearby stores. Each row is a HomeEightItem, which binds the store; the whole card is a child
 * click target, which is how the callers open the store.
 */
public class HomeEightAdapter extends BaseQuickAdapter<HomeNearby.ListBean, BaseViewHolder> {

    public HomeEightAdapter(Context context, List<HomeNearby.ListBean> data) {
        super(R.layout.ad_home_eight, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNearby.ListBean item) {
        HomeEightItem storeItem = helper.getView(R.id.home_eight_view);
        storeItem.setDataValue(item);
        helper.addOnClickListener(R.id.home_eight_view);
    }
}
