/*
 * Adds an extra order section for product types "6" and "7", linking to the product details and,
 * for type "7" only, to an agreement page. bindData decides whether the section is attached and
 * wires its click targets; any other product type leaves the section unattached.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.OrderDetails;
import com.solberen.carlifeuser.mvp.ui.activity.PackageDetailsActivity;
import com.solberen.carlifeuser.mvp.ui.activity.WebViewActivity;

public class OrderOtherHolder extends BaseHolder {
    public OrderOtherHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void init() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_order_other;
    }

    /**
     * The product type is compared as a string, so orderDetails and its product type must be
     * non-null. Type "7" also makes the agreement row visible and clickable.
     */
    public void bindData(OrderDetails orderDetails) {
        if (orderDetails.getProdutType().equals("6") || orderDetails.getProdutType().equals("7")) {
            super.addToParent();
            if (orderDetails.getProdutType().equals("7")) {
                findViewById(R.id.ll_agreement).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_view_agreement).setOnClickListener(v -> openAgreement(orderDetails, v));
            }
            findViewById(R.id.tv_look_commodity).setOnClickListener(v -> openCommodityDetails(orderDetails, v));
        }
    }

    /**
     * mContext is cast to Activity, so the holder must be built with an activity context. The
     * agreement URL is opened with 1 as the last argument.
     */
    private void openAgreement(OrderDetails orderDetails, View v) {
        WebViewActivity.show((Activity) mContext, orderDetails.getAgreementUrl(), 1);
    }

    private void openCommodityDetails(OrderDetails orderDetails, View v) {
        PackageDetailsActivity.show((Activity) mContext, orderDetails.getProductId(), orderDetails.getSourceType());
    }
}
