/*
 * Lists the validity options offered for a store's benefit card, one row per
 * StoreInterestValidListBean, showing its duration with a fixed month suffix and its selling price
 * as given.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.BenefitStore;

import java.util.List;

/**
 * @Description: 权益卡的门店
 */
public class BenefitStoreAdapter extends BaseQuickAdapter<BenefitStore.StoreInterestValidListBean, BaseViewHolder> {
    public BenefitStoreAdapter(List<BenefitStore.StoreInterestValidListBean> data) {
        super(R.layout.adapter_benefit_card_business, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BenefitStore.StoreInterestValidListBean item) {
        // The duration is concatenated as a string, so a value of 12 shows as "12" followed by the
        // suffix.
        helper.setText(R.id.tv_title, item.getExpirationDate() + "个月");

        helper.setText(R.id.tv_money, item.getSellingPrice());
    }
}
