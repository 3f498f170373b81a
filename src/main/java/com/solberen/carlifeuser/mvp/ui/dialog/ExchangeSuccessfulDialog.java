/*
 * Shows the result of a redeemed exchange code and, on confirm, moves the user to the member
 * details page. setExchange stores the result and calls show(), and beforeShow() fills in the day
 * count. The confirm button dismisses the popup, opens MemberDetailsActivity for the exchange's
 * member, closes Exchange2Activity and MembershipCardActivity, and sets EFragment's refresh flag.
 */
package com.solberen.carlifeuser.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.Exchange;
import com.solberen.carlifeuser.mvp.ui.activity.Exchange2Activity;
import com.solberen.carlifeuser.mvp.ui.activity.MemberDetailsActivity;
import com.solberen.carlifeuser.mvp.ui.activity.MembershipCardActivity;
import com.solberen.carlifeuser.mvp.ui.fragment.EFragment;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 兑换成功的弹窗
 */
public class ExchangeSuccessfulDialog extends CenterPopupView {

    private TextView tvDay;

    private Exchange exchange;

    public ExchangeSuccessfulDialog(Context context) {
        super(context);
    }

    @Override
    protected void beforeShow() {
        super.beforeShow();
        tvDay = findViewById(R.id.tv_day);
        findViewById(R.id.tv_tq).setOnClickListener(this::onConfirmClick);
        // exchange must be set before beforeShow() runs. The day count gets a 天 suffix, so 30 shows as
        // "30天".
        tvDay.setText(exchange.getExpirationDate() + "天");
    }

    private void onConfirmClick(View view) {
        dismiss();
        // The new screen is opened from whatever activity is current at click time, with the
        // member id taken from the stored exchange.
        MemberDetailsActivity.show(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity(), exchange.getMemberId());
        com.jess.arms.integration.AppManager.getAppManager().killActivity(Exchange2Activity.class);
        com.jess.arms.integration.AppManager.getAppManager().killActivity(MembershipCardActivity.class);

        // The flag is only set here. Reading it and reloading happen wherever
        // EFragment.needRefresh is checked.
        EFragment.needRefresh = true;
    }

    /**
     * The exchange is stored before show() runs, so it is already in place for beforeShow().
     */
    public void setExchange(Exchange exchange) {
        this.exchange = exchange;
        show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_exchange_success;
    }

}
