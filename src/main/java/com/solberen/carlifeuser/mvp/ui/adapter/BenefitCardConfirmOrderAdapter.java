package com.solberen.carlifeuser.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.StoreInterestValidList;

import java.util.List;

/**
 * The member cards offered with an order, one checked row and one badge row, in the pattern of
 * MemberPlanAdapter. The screen sets both positions and refreshes the rows itself.
 */
public class BenefitCardConfirmOrderAdapter extends BaseQuickAdapter<StoreInterestValidList, BaseViewHolder> {

    /**
     * -1 means no card is checked; the screen checks the first card that is not paused.
     */
    public int checkedPosition = -1;
    public int highlightPosition = -1;

    public BenefitCardConfirmOrderAdapter(List<StoreInterestValidList> data) {
        super(R.layout.ad_mem_shi, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreInterestValidList item) {
        holder.setText(R.id.tv_title, String.format("权益会员(%s天)", item.getExpirationDate()));
        holder.setText(R.id.tv_money, item.getSellingPrice());
        // These cards carry no market price.
        holder.setGone(R.id.ll_one, false);

        if (checkedPosition == holder.getAdapterPosition()) {
            holder.setImageResource(R.id.iv_select, R.mipmap.yigougq);
        } else {
            holder.setImageResource(R.id.iv_select, R.mipmap.weigouq);
        }
        holder.setGone(R.id.iv_chao_di, highlightPosition == holder.getAdapterPosition());
    }
}
