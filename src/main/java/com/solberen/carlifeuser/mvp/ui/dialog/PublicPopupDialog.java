package com.solberen.carlifeuser.mvp.ui.dialog;

import android.content.Context;

import com.solberen.carlifeuser.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 弹窗
 */
public class PublicPopupDialog extends CenterPopupView {
    /**
     * The popup inflates its layout in this context; no other constructor is declared.
     */
    protected PublicPopupDialog(Context context) {
        super(context);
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
