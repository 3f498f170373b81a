/*
 * Binds gift packages to ad_package_move rows: name, introduction, and a sales count after a fixed
 * label. Market and sale prices are formatted through AppUtils.setPriceText, and the main image is
 * loaded through ImageUtils.loadAvatar.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.mvp.model.entity.PackageMove;

import java.util.List;

public class PackageMoveAdapter extends BaseQuickAdapter<PackageMove, BaseViewHolder> {


    /**
     * The list is raw-typed; each element must be a PackageMove, because convert receives items as
     * that type.
     */
    public PackageMoveAdapter(List data) {
        super(R.layout.ad_package_move, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageMove entity) {

        helper.setText(R.id.tv_name, entity.getGiftName());
        helper.setText(R.id.tv_des, entity.getGiftIntroduction());
        // The sales volume follows the label and a space, so 12 reads as the label, a space, then
        // 12.
        helper.setText(R.id.tv_number, "已售 " + entity.getSalesVolume());
        TextView tv_old_money = helper.getView(R.id.tv_old_money);

        AppUtils.setPriceText(entity.getMarketPrice(),tv_old_money);

        TextView tv_money = helper.getView(R.id.tv_money);

        AppUtils.setPriceText(entity.getSalePrice(),tv_money);


        ImageView imageView = helper.getView(R.id.iv_image);
        ImageUtils.loadAvatar(mContext, entity.getMainImg(), imageView);
    }
}
