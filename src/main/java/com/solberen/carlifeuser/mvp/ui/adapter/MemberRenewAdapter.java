package com.solberen.carlifeuser.mvp.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.InterestValid;

import java.util.List;

/**
 * Renewal options with one selected row and one optional badge row.
 */
public class MemberRenewAdapter extends b_2<InterestValid, c_2> {

    /**
     * Starts at 0, so the first row shows as selected before any tap. A highlightPosition of -1
     * means no row shows iv_chao_di.
     */
    public int selectedPosition = 0;
    public int highlightPosition = -1;

    public MemberRenewAdapter(List<InterestValid> data) {
        super(R.layout.ad_memeber_renew, data);
    }

    @Override
    protected void a(c_2 holder, InterestValid item) {
        holder.a(R.id.tv_title, item.getInterestName());
        holder.a(R.id.tv_money,item.getContinuePrice());
        TextView oldTv=holder.a(R.id.tv_old1);
        TextView oldTv1= (holder.a(R.id.tv_old2));
        // setFlags replaces the paint's flags instead of adding to them.
        oldTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldTv1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldTv1.setText(item.getMarketPrice());
        // Both fields are read only while binding, so a caller changing them must rebind for the
        // rows to update.
        if (selectedPosition == holder.getAdapterPosition()) {
            holder.a(R.id.iv_select, R.mipmap.xuanzhongws);
        } else {
            holder.a(R.id.iv_select, R.mipmap.weixuanzhongas);
        }
        if (highlightPosition == holder.getAdapterPosition()) {
            holder.a(R.id.iv_chao_di).setVisibility(View.VISIBLE);
        } else {
            holder.a(R.id.iv_chao_di).setVisibility(View.GONE);
        }
    }
}
