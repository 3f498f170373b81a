/*
 * Shows an order's logistics company and tracking code in two edit fields and lets the user copy
 * the code. init finds the fields and wires the copy button. bindLogistics fills the fields from
 * OrderDetails, and setInputsEnabled turns editing of both on or off.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.entity.OrderDetails;

public class OrderLogisticsHolder extends BaseHolder {
    /**
     * The two edit fields are public so the owning screen can read or change the entered values
     * directly.
     */
    public EditText logisticsCodeEdit;
    private TextView copyButton;
    public EditText logisticsCompanyEdit;

    public OrderLogisticsHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void init() {
        logisticsCodeEdit = findViewById(R.id.tv_wl_value);
        copyButton = findViewById(R.id.tv_copy);
        logisticsCompanyEdit = findViewById(R.id.tv_wl_tile);
        copyButton.setOnClickListener(v -> copyLogisticsCode(v));
    }

    /**
     * Reads the current text of the code field, so any edited value is what gets copied. If
     * AppUtils.isValidString rejects the text, nothing is copied and a toast says the tracking
     * number is empty. Otherwise the text goes to the system clipboard as plain text and a success
     * toast is shown.
     */
    private void copyLogisticsCode(View view) {
        String code = logisticsCodeEdit.getText().toString();
        if (AppUtils.isValidString(code)) {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", code);
            clipboard.setPrimaryClip(clip);
            ToastUtils.showToast(mContext, "复制成功");
        } else {
            ToastUtils.showToast(mContext, "物流号为空");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_order_logistics_info;
    }

    public void setInputsEnabled(boolean enabled) {
        logisticsCodeEdit.setEnabled(enabled);
        logisticsCompanyEdit.setEnabled(enabled);
    }

    /**
     * orderDetails must not be null; both values are written into the fields as given.
     */
    public void bindLogistics(OrderDetails orderDetails) {
        logisticsCodeEdit.setText(orderDetails.getLogisticsCode());
        logisticsCompanyEdit.setText(orderDetails.getLogisticsCompany());
    }
}
