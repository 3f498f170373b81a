package com.solberen.carlifeuser.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.mvp.ui.activity.WebViewActivity;
import com.jess.arms.integration.AppManager;

/**
 * Item rows under a benefit card. The one row the pages feed is the user agreement: it shows once
 * setUserAgreement gets a link and opens that page when tapped.
 */
public class CardItemViewList extends LinearLayout {

    private TextView tvAgreement;
    private String userAgreement;

    public CardItemViewList(Context context) {
        this(context, null);
    }

    public CardItemViewList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardItemViewList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        tvAgreement = new TextView(context);
        tvAgreement.setText("《权益卡用户协议》");
        tvAgreement.setTextColor(Color.parseColor("#3072E9"));
        tvAgreement.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvAgreement.setGravity(Gravity.CENTER_VERTICAL);
        tvAgreement.setPadding(padding, padding, padding, padding);
        tvAgreement.setOnClickListener(this::onAgreementClick);
        // Hidden until there is a link to open.
        tvAgreement.setVisibility(GONE);
        addView(tvAgreement, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The agreement page's link. An empty or null link hides the agreement row.
     */
    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
        tvAgreement.setVisibility(AppUtils.isValidString(userAgreement) ? VISIBLE : GONE);
    }

    private void onAgreementClick(View view) {
        if (AppUtils.isValidString(userAgreement)) {
            WebViewActivity.show(AppManager.getAppManager().getCurrentActivity(), userAgreement, 1);
        }
    }
}
