package com.solberen.carlifeuser.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solberen.carlifeuser.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 权益卡详情的弹窗
 */
public class BenefitCardDetailsDialog extends CenterPopupView {

    private TextView contentView;
    private String content;

    protected BenefitCardDetailsDialog() {
        super(null);
    }

    public BenefitCardDetailsDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        contentView = findViewById(R.id.tv_content);
        findViewById(R.id.iv_closes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BenefitCardDetailsDialog.this.dismiss();
            }
        });

        // The value passed to setValue before onCreate() runs is shown here.
        contentView.setText(content);

    }

    /**
     * This only stores the text. It reaches tv_content once, in onCreate(), so later calls do not change
     * the view.
     */
    public void setValue(String content) {
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_benfit_card_details;
    }

}
