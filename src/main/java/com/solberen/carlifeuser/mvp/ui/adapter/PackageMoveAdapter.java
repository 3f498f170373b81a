package com.solberen.carlifeuser.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.mvp.model.entity.PackageMove;

import java.util.List;

/**
 * Gift package rows. The raw List constructor accepts any element list without a type check.
 */
public class PackageMoveAdapter extends b_2<PackageMove, c_2> {


    public PackageMoveAdapter(List data) {
        super(R.layout.ad_package_move, data);
    }

    @Override
    protected void a(c_2 helper, PackageMove entity) {

        helper.a(R.id.tv_name, entity.getGiftName());
        helper.a(R.id.tv_des, entity.getGiftIntroduction());
        // For example, a sales volume of 12 shows "已售 12", with a space after the label.
        helper.a(R.id.tv_number, "已售 " + entity.getSalesVolume());
        TextView tv_old_money = helper.a(R.id.tv_old_money);

        // Both prices go through AppUtils.setPriceText, so the market price and the sale price
        // share one format.
        AppUtils.setPriceText(entity.getMarketPrice(),tv_old_money);

        TextView tv_money = helper.a(R.id.tv_money);

        AppUtils.setPriceText(entity.getSalePrice(),tv_money);


        ImageView imageView = helper.a(R.id.iv_image);
        ImageUtils.loadAvatar(b, entity.getMainImg(), imageView);
    }
}
