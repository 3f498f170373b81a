/*
 * Binds renewal options from the same InterestValid entity as the plan list, but shows the
 * continue price as the current price and always sets a struck-through market price.
 * selectedPosition starts at 0, so the first option appears chosen before any tap.
 * highlightPosition starts at -1, so no row shows the iv_chao_di badge until a caller sets it.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.InterestValid;

import java.util.List;

public class MemberRenewAdapter extends BaseQuickAdapter<InterestValid, BaseViewHolder> {

    public int selectedPosition = 0;
    public int highlightPosition = -1;

    public MemberRenewAdapter(List<InterestValid> data) {
        super(R.layout.ad_memeber_renew, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, InterestValid item) {
        holder.setText(R.id.tv_title, item.getInterestName());
        holder.setText(R.id.tv_money,item.getContinuePrice());
        TextView oldTv=holder.getView(R.id.tv_old1);
        TextView oldTv1= (holder.getView(R.id.tv_old2));
        oldTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldTv1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldTv1.setText(item.getMarketPrice());
        // The selection is only redrawn on bind; after changing selectedPosition the caller must
        // notify the adapter.
        if (selectedPosition == holder.getAdapterPosition()) {
            holder.setImageResource(R.id.iv_select, R.mipmap.xuanzhongws);
        } else {
            holder.setImageResource(R.id.iv_select, R.mipmap.weixuanzhongas);
        }
        if (highlightPosition == holder.getAdapterPosition()) {
            holder.getView(R.id.iv_chao_di).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_chao_di).setVisibility(View.GONE);
        }
    }
}
