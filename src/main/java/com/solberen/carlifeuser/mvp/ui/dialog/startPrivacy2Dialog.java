/*
 * Centered XPopup dialog with yes and no buttons that reports the choice through the nested
 * ClickListener: true for yes, false for no. Neither button dismisses the popup here, so the
 * listener from setEntryClick decides what happens next, and without a listener the taps do
 * nothing.
 */
package com.solberen.carlifeuser.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solberen.carlifeuser.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 隐私协议弹窗
 */
public class startPrivacy2Dialog extends CenterPopupView {
    private TextView cancelView;
    private TextView confirmView;
    /**
     * The fully qualified name picks the nested ClickListener, the
     * interface declared below.
     */
    private com.solberen.carlifeuser.mvp.ui.dialog.startPrivacy2Dialog.ClickListener clickListener;

    public void setEntryClick(com.solberen.carlifeuser.mvp.ui.dialog.startPrivacy2Dialog.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public startPrivacy2Dialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_start_privacy2;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        confirmView = findViewById(R.id.tv_yes);
        cancelView = findViewById(R.id.tv_no);
        // Both handlers check the listener at click time, so setEntryClick can be called after
        // onCreate has run.
        confirmView.setOnClickListener(this::onConfirmClick);
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onclick(false);
                }
            }
        });
    }

    private void onConfirmClick(View view) {
        if (clickListener != null) {
            clickListener.onclick(true);
        }
    }

    public interface ClickListener {
        void onclick(boolean comfirm);
    }
}
