package com.solberen.carlifeuser.mvp.ui.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.BenefitCardRenew;

import java.util.List;

/**
 * Renewal options of an equity card with one selected row, in the pattern of MemberRenewAdapter.
 * A row shows the price to pay (discountPrice) over the struck renewal price (continuePrice); a
 * discounted option (isContinueDiscount "1") shows the badge.
 */
public class BenefitCardRenewAdapter extends BaseQuickAdapter<BenefitCardRenew.VoListBean, BaseViewHolder> {

    /**
     * Starts at 0: the screen orders the first option when nothing was tapped.
     */
    public int selectedPosition = 0;

    public BenefitCardRenewAdapter(List<BenefitCardRenew.VoListBean> data) {
        super(R.layout.ad_memeber_renew, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BenefitCardRenew.VoListBean item) {
        holder.setText(R.id.tv_title, item.getValidity());
        holder.setText(R.id.tv_money, item.getDiscountPrice());
        TextView oldTv = holder.getView(R.id.tv_old1);
        TextView oldTv1 = holder.getView(R.id.tv_old2);
        oldTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldTv1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldTv1.setText(item.getContinuePrice());
        if (selectedPosition == holder.getAdapterPosition()) {
            holder.setImageResource(R.id.iv_select, R.mipmap.xuanzhongws);
        } else {
            holder.setImageResource(R.id.iv_select, R.mipmap.weixuanzhongas);
        }
        holder.setGone(R.id.iv_chao_di, "1".equals(item.getIsContinueDiscount()));
    }
}
