/*
 * Binds membership plans (InterestValid) with name, selling price and, when present, a
 * struck-through market price. Two rows are marked by position: the row at selectedPosition gets
 * the checked icon, and the row at highlightPosition shows the iv_chao_di badge. Both fields start
 * at -1, which no adapter position equals, so at first nothing is checked or badged. The caller
 * sets the fields and must notify the adapter for rows to redraw.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.mvp.model.entity.InterestValid;

import java.util.List;

public class MemberPlanAdapter extends BaseQuickAdapter<InterestValid, BaseViewHolder> {


    public int selectedPosition = -1;
    public int highlightPosition = -1;

    public MemberPlanAdapter(List<InterestValid> data) {
        super(R.layout.ad_mem_shi, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, InterestValid item) {

        holder.setText(R.id.tv_title, item.getInterestName());
        holder.setText(R.id.tv_money,item.getSellingPrice());

        // The market-price group is shown only when AppUtils.isValidString accepts the value; both
        // branches set visibility so a recycled row doesn't keep the old state.
        if(AppUtils.isValidString(item.getMarketPrice())){
            holder.setVisible(R.id.ll_one,true);
            holder.setText(R.id.tv_old2, item.getMarketPrice());
        }else{
            holder.setVisible(R.id.ll_one,false);
        }

        TextView oldTv=holder.getView(R.id.tv_old1);
        TextView oldTv1= (holder.getView(R.id.tv_old2));
        // Both old-price views are struck through on every bind, including tv_old1, whose text
        // this method never sets.
        oldTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldTv1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


        ImageView iv=holder.getView(R.id.iv_select);
        if (selectedPosition == holder.getAdapterPosition()) {
            iv.setImageResource(R.mipmap.yigougq);
        } else {
            iv.setImageResource(R.mipmap.weigouq);
        }
        if (highlightPosition == holder.getAdapterPosition()) {
            holder.getView(R.id.iv_chao_di).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_chao_di).setVisibility(View.GONE);
        }
    }


}
