/*
 * Binds each Information item to a home_six_item row, putting its title in the text view and
 * loading its image address through ImageUtils.loadAvatar into the icon view.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.mvp.model.entity.Information;

import java.util.List;

public class InformationAdapter extends BaseQuickAdapter<Information, BaseViewHolder> {
    public InformationAdapter( List<Information> data) {
        super(R.layout.home_six_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Information item) {
        // The image is loaded on every bind, so a recycled row gets the new item's picture.
        ImageUtils.loadAvatar(mContext, item.getAdvisoryImg(), (ImageView) helper.getView(R.id.iv_six_icon));

        helper.setText(R.id.tv_six_title,item.getAdvisoryTitle());

    }
}
