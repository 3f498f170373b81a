/*
 * Binds an equity card's purchase and renewal history, one ad_benefit_card_recording row per
 * record. The adapter holds no state, so each row is built only from the record being bound.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.BenefitCardRecording;

import java.util.List;

/**
 * One row per purchase or renewal of an equity card; the values are shown as the server sends
 * them.
 */
public class BenefitCardRecordingAdapter extends BaseQuickAdapter<BenefitCardRecording, BaseViewHolder> {

    public BenefitCardRecordingAdapter(List<BenefitCardRecording> data) {
        super(R.layout.ad_benefit_card_recording, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BenefitCardRecording item) {
        helper.setText(R.id.tv_title, item.getStoreName());
        helper.setText(R.id.tv_type, item.getType());
        // The price string is shown as it arrives, only prefixed with ¥, so "99.00" becomes
        // ¥99.00.
        helper.setText(R.id.tv_money, "¥" + item.getPrice());
        // The validity text gets a fixed caption in front.
        helper.setText(R.id.tv_des, "有效期：" + item.getValidity());
        helper.setText(R.id.tv_pay_type, item.getPayType());
        helper.setText(R.id.tv_time, item.getCreateTime());
    }
}
