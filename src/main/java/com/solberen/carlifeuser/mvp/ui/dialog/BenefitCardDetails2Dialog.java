/*
 * Shows a centered popup saying the store's maximum discount applies until the end of a given
 * month. Tapping the detail link only closes the popup.
 */
package com.solberen.carlifeuser.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solberen.carlifeuser.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 权益卡详情的弹窗
 */
public class BenefitCardDetails2Dialog extends CenterPopupView {

    private String mMonth;//月份


    /**
     * The month string is stored here and only inserted into the label when onCreate() runs.
     */
    public BenefitCardDetails2Dialog(Context context, String month) {
        super(context);
        mMonth = month;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView textView = findViewById(R.id.tv_yue);
        // The month string goes into %s exactly as given, so "6" reads 享本店【最大折扣】到6月底, and a null
        // month prints "null".
        textView.setText(String.format("享本店【最大折扣】到%s月底", mMonth));
        findViewById(R.id.tv_look_mx).setOnClickListener(this::onLookDetailClick);
    }

    private void onLookDetailClick(View view) {
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_benfit_card2_details;
    }

}
