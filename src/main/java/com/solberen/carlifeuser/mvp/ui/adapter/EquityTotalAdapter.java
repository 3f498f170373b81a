package com.solberen.carlifeuser.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.TotalCost;

import java.util.List;

/**
 * Monthly spending on an equity card: the month, the card level it was spent at (level artwork
 * as on the card screens) and the amount.
 */
public class EquityTotalAdapter extends BaseQuickAdapter<TotalCost.ConsumeAllBean, BaseViewHolder> {

    public EquityTotalAdapter(Context context, List<TotalCost.ConsumeAllBean> data) {
        super(R.layout.ad_equity_total, data);
        this.mContext = context;
    }

    /**
     * Replaces the rows; null leaves the list empty.
     */
    public void setData(List<TotalCost.ConsumeAllBean> data) {
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TotalCost.ConsumeAllBean item) {
        helper.setText(R.id.tv_time, item.getYear() + "年" + item.getMonth() + "月");
        // Only levels "1" and "2" have artwork; any other level shows none.
        if ("1".equals(item.getInterestLv())) {
            helper.setGone(R.id.iv_icon, true);
            helper.setImageResource(R.id.iv_icon, R.mipmap.live1);
        } else if ("2".equals(item.getInterestLv())) {
            helper.setGone(R.id.iv_icon, true);
            helper.setImageResource(R.id.iv_icon, R.mipmap.live2);
        } else {
            helper.setGone(R.id.iv_icon, false);
        }
        helper.setText(R.id.tv_money, "¥" + item.getMoney());
    }
}
