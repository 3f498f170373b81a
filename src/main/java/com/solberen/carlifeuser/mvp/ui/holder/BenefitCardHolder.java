/*
 * Fills the benefit card detail panel: card code, expiry prompt, user tips, a progress line view,
 * and button text and styling that depend on the card level. bindCardDetails hands the list stored
 * by setCardDetailsList to a new BenefitScrollAdapter on the AdvertSwitcher and refreshes it. That
 * list therefore has to be set before the bind, or the adapter receives null. The bound details
 * are also kept so that a tap on funCardText can open their interest description URL in
 * WebViewActivity.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.mvp.model.entity.BenefitCardDetails;
import com.solberen.carlifeuser.mvp.model.entity.BenefitCardDetailsSor;
import com.solberen.carlifeuser.mvp.ui.activity.WebViewActivity;
import com.solberen.carlifeuser.mvp.ui.adapter.BenefitScrollAdapter;
import com.solberen.carlifeuser.mvp.ui.widget.AdvertSwitcher;
import com.solberen.carlifeuser.mvp.ui.widget.EquityCardLineView;

import java.util.ArrayList;

/**
 * 权益卡详情
 */
public class BenefitCardHolder extends BaseHolder {


    /**
     * Written by bindCardDetails and read by onDetailsClick, which does nothing while this is
     * still null.
     */
    private BenefitCardDetails cardDetails;

    /**
     * Read only when bindCardDetails builds the switcher adapter, so a later setCardDetailsList
     * call has no visible effect until the next bind.
     */
    private ArrayList<BenefitCardDetailsSor> cardDetailsList;

    private TextView cardNumberText;
    public TextView funCardText;
    private TextView hintText;
    public TextView textButton;
    public TextView renewalText;
    private TextView hintTypeText;
    private AdvertSwitcher advertSwitcher;
    private EquityCardLineView equityLineView;
    public ImageView liveImage;
    private TextView gradeText;


    public BenefitCardHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_benfit_card_details;
    }

    @Override
    public void init() {


        cardNumberText = findViewById(R.id.tv_card_number);
        funCardText = findViewById(R.id.tv_fun_card);
        hintText = findViewById(R.id.tv_card_hint);
        renewalText = findViewById(R.id.tv_renewal);
        textButton = findViewById(R.id.tv_text_btn);
        liveImage = findViewById(R.id.iv_live);
        gradeText = findViewById(R.id.tv_grade);
        hintTypeText = findViewById(R.id.tv_hint_type);
        advertSwitcher = findViewById(R.id.text_switcher);
        equityLineView = findViewById(R.id.equity_card_view);

        // The listener is attached once here, but the URL is read from cardDetails at click time,
        // so each click uses the details from the latest bind.
        funCardText.setOnClickListener(this::onDetailsClick);
    }

    private void onDetailsClick(View v) {
        if (cardDetails != null) {
         WebViewActivity.show(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity(), cardDetails.getInterestDescription(), 1);
        }
    }


    public void bindCardDetails(BenefitCardDetails details) {
        this.cardDetails = details;

        advertSwitcher.setAdapter(new BenefitScrollAdapter(mContext, cardDetailsList));
        advertSwitcher.refresh();

        cardNumberText.setText(details.getInterestCode());

        String hintTypeTip = details.getTimeInterestPrompt();
        // Colours the phrase 即将到期 in #FF4A2C inside the prompt. When the prompt is not a valid
        // string, hintTypeText is left as it was.
        if (AppUtils.isValidString(hintTypeTip)) {

            AppUtils.setHighlightText(hintTypeTip, "即将到期", "#FF4A2C", hintTypeText);
        }

        // Tips are shown when present; otherwise the tips view is hidden.
        if (AppUtils.isValidString(details.getUserTips())) {
            hintText.setText(details.getUserTips());
        } else {
            hintText.setVisibility(View.GONE);
        }

        equityLineView.setSchedule(details.getSchedule());

        // Both schedule values are parsed with Float.parseFloat, so they must be numeric text. A
        // scheduleDown of "0" draws a single value; any other value passes 0, schedule and
        // scheduleDown to the three-argument currentLine.
        if (details.getScheduleDown().equals("0")) {
            equityLineView.currentLine(Float.parseFloat(details.getSchedule()));
        } else {
            equityLineView.currentLine(0, Float.parseFloat(details.getSchedule()), Float.parseFloat(details.getScheduleDown()));
        }
        equityLineView.setMerchantCardType(details.getStoreInterestLv());
        equityLineView.setUserCardType(details.getUserInterestLv());
        equityLineView.setSaveMoney(details.getSpareMoney());
        equityLineView.setLv2Money(details.getStoreUpgradePrice());

        // Only user levels "1" and "2" set the button text, the grade background and the level
        // image. Any other level leaves all three unchanged.
        if (details.getUserInterestLv().equals("1")) {
            // Falls back to the expiry prompt when the store level is neither "1" nor "2".
            String btnTxt = hintTypeTip;
            if (details.getStoreInterestLv().equals("1")) {
                btnTxt = String.format("已积累%s豆", details.getAccumulatedPrice());
            } else if (details.getStoreInterestLv().equals("2")) {

                btnTxt = String.format("再积累%s豆可升至Lv2，享本店最高折扣", details.getDifference());
            }


            // The difference is passed as the phrase to highlight in #FFEFAE. For example, store
            // level "2" with difference "120" gives 再积累120豆可升至Lv2，享本店最高折扣 with 120 coloured.
            AppUtils.setHighlightText(btnTxt, details.getDifference(), "#FFEFAE", textButton);

            gradeText.setBackgroundResource(R.drawable.sh_r_5_4e4e4e);
            liveImage.setImageResource(R.mipmap.live1);
        } else if (details.getUserInterestLv().equals("2")) {

            String btnTxt = "";

            // A scheduleDown of "0" or an invalid difference shows the top-discount
            // congratulation. Otherwise, for example with difference "50", the text reads
            // 再积累50豆，下阶段可继续享受Lv2权益.
            boolean isDown = details.getScheduleDown().equals("0");
            if (!AppUtils.isValidString(details.getDifference()) || isDown) {
                btnTxt = "恭喜!您已享受本店最高折扣";
            } else {
                btnTxt = String.format("再积累%s豆，下阶段可继续享受Lv2权益", details.getDifference());
            }

            textButton.setText(btnTxt);
            // Only the level 2 branch adds the trailing arrow drawable and the fixed 0xFFFCE8C6
            // text colour.
            textButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.youjiantou_jin, 0);
            textButton.setTextColor(0xFFFCE8C6);
            gradeText.setBackgroundResource(R.drawable.sh_r_5_ffe19b);
            liveImage.setImageResource(R.mipmap.live2);
        }

    }


    public void setCardDetailsList(ArrayList<BenefitCardDetailsSor> cardDetailsList) {
        this.cardDetailsList = cardDetailsList;
    }

    /**
     * Returns the switcher found in init; it is null before init runs.
     */
    public AdvertSwitcher getAdvertSwitcher() {
        return advertSwitcher;
    }
}
