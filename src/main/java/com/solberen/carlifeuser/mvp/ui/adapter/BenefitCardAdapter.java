/*
 * Binds each benefit card to a row: code, expiry text, store name and default badge, then a color
 * scheme and artwork chosen by the card's level, then an expired look when its status is "2".
 * convert styles the row through renderCard and registers four child views for item-child clicks,
 * so the host's listener gets taps on set-default, renew, the card body and the records link.
 * defaultPosition is the only state this adapter keeps across rows.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.mvp.model.entity.BenefitCard;

import java.util.List;

/**
 * 权益卡管理列表
 */
public class BenefitCardAdapter extends BaseQuickAdapter<BenefitCard, BaseViewHolder> {

    /**
     * Adapter position of the most recently bound row whose isDefault is "1". It is written only
     * inside renderCard, so it reflects rows bound so far and is not cleared when no bound row is
     * default.
     */
    public int defaultPosition;

    public BenefitCardAdapter(List<BenefitCard> data) {
        super(R.layout.adapter_benefit_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BenefitCard item) {
        renderCard(helper, item);
        // These ids are registered again on every bind, and BaseQuickAdapter routes taps on them
        // to its item-child click listener.
        helper.addOnClickListener(new int[]{R.id.tv_set_default})
                .addOnClickListener(new int[]{R.id.tv_renew})
                .addOnClickListener(new int[]{R.id.rl})
                .addOnClickListener(new int[]{R.id.tv_card_recording});
    }


    private void renderCard(BaseViewHolder helper, BenefitCard item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvNumber = helper.getView(R.id.tv_number);

        TextView tvSetDefault = helper.getView(R.id.tv_set_default);
        TextView tvRenew = helper.getView(R.id.tv_renew);
        TextView tvGrade = helper.getView(R.id.tv_grade);

        ImageView ivBenefitType = helper.getView(R.id.iv_benefit_type);
        TextView tvCardRecording = helper.getView(R.id.tv_card_recording);

        RelativeLayout relativeLayout = helper.getView(R.id.rl);


        // Holders are recycled, and a status "2" row hides these buttons and shows the expired
        // mark, so every bind first restores the visible state before this card's own status is
        // applied.
        tvSetDefault.setVisibility(View.VISIBLE);
        tvRenew.setVisibility(View.VISIBLE);
        helper.getView(R.id.iv_expired).setVisibility(View.GONE);

        tvNumber.setText(item.getCode());
        // Hands AppUtils the card's expiry text, a fixed phrase and a color string, all aimed at
        // tvTime.
        AppUtils.setHighlightText(item.getExpiredDay(), "即将到期", "#FF4A2C", tvTime);
        // Example: isDefault "1" on the row at position 3 stores 3 in defaultPosition and shows
        // the selected label and background; any other value shows the unselected label and
        // background.
        if (item.getIsDefault().equals("1")) {
            defaultPosition = helper.getAdapterPosition();
            tvSetDefault.setText("已设为默认");
            tvSetDefault.setBackgroundResource(R.drawable.sh_r_21_b_s);
        } else {
            tvSetDefault.setText("设为默认");
            tvSetDefault.setBackgroundResource(R.drawable.sh_r_21_cbcbcb);
        }

        tvTitle.setText(item.getStoreName());
        String lv = item.getLv();
        // Levels "1" and "2" each set the text colors, the row background, the type icon and the
        // grade badge; the colors are ARGB ints with full alpha.
        switch (lv) {
            case "1":
                tvTitle.setTextColor(0xFF1D1D1D);
                tvTime.setTextColor(0xFF747474);
                tvNumber.setTextColor(0xFF9C9C9C);

                tvCardRecording.setTextColor(0xFF3B3B3B);
                relativeLayout.setBackgroundResource(R.mipmap.lve1bg);
                ivBenefitType.setImageResource(R.mipmap.live1);
                tvGrade.setBackgroundResource(R.drawable.sh_r_5_4e4e4e);
                break;
            case "2":
                tvTitle.setTextColor(0xFFFCE8C6);
                tvTime.setTextColor(0xFF747474);
                tvNumber.setTextColor(0xFF9C9C9C);
                tvCardRecording.setTextColor(0xFF3B3B3B);
                relativeLayout.setBackgroundResource(R.mipmap.lve2bg);
                ivBenefitType.setImageResource(R.mipmap.live2);
                tvGrade.setBackgroundResource(R.drawable.sh_r_5_ffe19b);
                break;
        }

        // This block runs after the level switch so that, for status "2", its white text overrides
        // the level colors; status "1" keeps the level styling unchanged.
        if (item.getStatus().equals("1")) {

        } else if (item.getStatus().equals("2")) {
            tvTitle.setTextColor(0xFFFFFFFF);
            tvTime.setTextColor(0xFFFFFFFF);
            tvNumber.setTextColor(0xFFFFFFFF);
            tvSetDefault.setVisibility(View.GONE);
            tvRenew.setVisibility(View.GONE);
            helper.getView(R.id.iv_expired).setVisibility(View.VISIBLE);
        }
    }

}
