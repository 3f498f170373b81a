/*
 * Binds a store's products into ad_store_product rows and opens a product's service details on a
 * tap. The user's equity card value is fixed at construction and decides, together with each
 * product's member price, whether the member price line appears. Compact mode can be switched
 * later and redraws every row.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.integration.AppManager;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.mvp.model.entity.StoreProduct;
import com.solberen.carlifeuser.mvp.ui.activity.MServicesDetailsActivity;

import java.util.List;

/**
 * A store's products: image, name, sale price, struck market price, and the member price when the
 * store has an equity card for the user (userStoreInterest set). A tap opens the product's
 * service details; no caller sets a listener of its own. Compact rows leave out the image.
 */
public class StoreProductAdapter extends BaseQuickAdapter<StoreProduct, BaseViewHolder> {

    private final String userStoreInterest;
    private boolean compact;

    public StoreProductAdapter(List<StoreProduct> data, String userStoreInterest) {
        super(R.layout.ad_store_product, data);
        this.userStoreInterest = userStoreInterest;
        // The adapter registers its own item click in the constructor, so a tap goes to
        // openProduct with the row position.
        setOnItemClickListener((adapter, view, position) -> openProduct(position));
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
        notifyDataSetChanged();
    }

    private void openProduct(int position) {
        // The null check skips the launch when no item comes back for the position.
        StoreProduct product = getItem(position);
        if (product != null) {
            // The launch uses AppManager's current activity rather than mContext.
            MServicesDetailsActivity.show(AppManager.getAppManager().getCurrentActivity(), product.getStoreProductId());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreProduct item) {
        ImageView image = helper.getView(R.id.iv_image);
        // In compact mode the image is hidden and its load is skipped. The else branch makes it
        // visible again, because row views are reused.
        if (compact) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            ImageUtils.loadAvatar(mContext, item.getProductImg(), image);
        }
        helper.setText(R.id.tv_title, item.getProductName());
        helper.setText(R.id.tv_money, "¥" + item.getSalePrice());
        TextView oldMoney = helper.getView(R.id.tv_old_money);
        // The struck market price appears only when the market price string is valid.
        if (AppUtils.isValidString(item.getMarketPrice())) {
            oldMoney.setVisibility(View.VISIBLE);
            oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            oldMoney.setText("门市价¥" + item.getMarketPrice());
        } else {
            oldMoney.setVisibility(View.GONE);
        }
        // Both strings must be valid. With userStoreInterest "" the line stays hidden even if
        // memberPrice is "39".
        if (AppUtils.isValidString(userStoreInterest) && AppUtils.isValidString(item.getMemberPrice())) {
            helper.setGone(R.id.tv_card_message, true);
            helper.setText(R.id.tv_card_message, "权益会员价¥" + item.getMemberPrice());
        } else {
            helper.setGone(R.id.tv_card_message, false);
        }
    }
}
