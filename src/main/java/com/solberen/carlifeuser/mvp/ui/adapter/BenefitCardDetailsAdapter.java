package com.solberen.carlifeuser.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.mvp.model.entity.VoListBean;

import java.util.List;

/**
 * The products of an equity card. A product with isInterest "1" shows the member price for the
 * user's level beside its store price; any other shows its sale price alone. tv_buy is a child
 * click target, shown only when buy-now is on.
 */
public class BenefitCardDetailsAdapter extends BaseQuickAdapter<VoListBean, BaseViewHolder> {

    private boolean buyNow;
    /**
     * 1 on the store's card page, 2 on the user's own card page; only on 2 does the user's level
     * pick the member price.
     */
    private int storeInterest = 1;
    private String userInterestLv = "";

    public BenefitCardDetailsAdapter(List<VoListBean> data) {
        super(R.layout.ad_benefit_card_details, data);
    }

    public void setBuyNow(boolean buyNow) {
        this.buyNow = buyNow;
        notifyDataSetChanged();
    }

    public void setStoreInterest(int storeInterest) {
        this.storeInterest = storeInterest;
        notifyDataSetChanged();
    }

    public void setUserInterestLv(String userInterestLv) {
        this.userInterestLv = userInterestLv;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, VoListBean item) {
        helper.setText(R.id.tv_title, item.getProductName());
        helper.setGone(R.id.iv_ho, "1".equals(item.getIsRecommend()));
        if (item.getIsInterest().equals("1")) {
            helper.setGone(R.id.tv_card_message, true);
            helper.setGone(R.id.tv_men_price, true);
            helper.setText(R.id.tv_men_price, "门市价¥" + item.getSalePrice());
            // Level "2" of the user's own card gets the second price; everything else the first.
            if (storeInterest == 2 && "2".equals(userInterestLv)) {
                helper.setText(R.id.tv_sale_price, item.getLv2Price());
            } else {
                helper.setText(R.id.tv_sale_price, item.getLv1Price());
            }
        } else {
            helper.setGone(R.id.tv_card_message, false);
            helper.setGone(R.id.tv_men_price, false);
            helper.setText(R.id.tv_sale_price, item.getSalePrice());
        }
        if (AppUtils.isValidString(item.getPriceRemark())) {
            helper.setGone(R.id.tv_des, true);
            helper.setText(R.id.tv_des, item.getPriceRemark());
        } else {
            helper.setGone(R.id.tv_des, false);
        }
        helper.setGone(R.id.tv_buy, buyNow);
        helper.addOnClickListener(R.id.tv_buy);
    }
}
