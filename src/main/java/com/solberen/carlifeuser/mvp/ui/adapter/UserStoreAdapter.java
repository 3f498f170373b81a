/*
 * Binds one store per row from a MapEntity: head image, name, source, count, address and distance
 * with a km suffix. It registers no child clicks.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.mvp.model.entity.MapEntity;

import java.util.List;

public class UserStoreAdapter extends BaseQuickAdapter<MapEntity, BaseViewHolder> {
    /**
     * Takes a raw List; its elements are bound as MapEntity, so any other element type fails with
     * a cast error when a row is bound.
     */
    public UserStoreAdapter(List data) {
        super(R.layout.ad_user_store, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapEntity item) {
        ImageUtils.loadAvatar(mContext, item.getStoreHeadImg(), (ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_name, item.getStoreName());
        helper.setText(R.id.tv_source, item.getSource());
        helper.setText(R.id.tv_count, item.getCount());
        helper.setText(R.id.tv_address, item.getAddress());
        // Distance is concatenated as given, so 3 shows as "3km".
        helper.setText(R.id.tv_distance,item.getDistance()+"km");
    }
}
