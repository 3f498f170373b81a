package com.solberen.carlifeuser.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import com.solberen.carlifeuser.R;
import com.lxj.xpopup.core.PositionPopupView;

/**
 * 联系商户的弹窗
 */
public class ContactMerchantDialog extends PositionPopupView {

    public ContactMerchantDialog(Context context) {
        super(context);
    }

    @Override
    protected void beforeShow() {
        super.beforeShow();

        // The whole rl area takes the click, and tapping it calls dismiss() and nothing else.
        findViewById(R.id.rl).setOnClickListener(this::onContactClick);
    }

    private void onContactClick(View view) {
        dismiss();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_contact_merchant;
    }

}
