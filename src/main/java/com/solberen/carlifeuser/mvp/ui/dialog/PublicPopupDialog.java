package com.solberen.carlifeuser.mvp.ui.dialog;

import com.solberen.carlifeuser.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 弹窗
 */
public class PublicPopupDialog extends CenterPopupView {
    /**
     * Passes a null context to the superclass; no other constructor is declared.
     */
    protected PublicPopupDialog() {
        super(null);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_public_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

    }
}
