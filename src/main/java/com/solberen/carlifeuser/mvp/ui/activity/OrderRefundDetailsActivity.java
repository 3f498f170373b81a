/*
 * Builds the refund details screen from reusable view holders: an order type block, two info
 * blocks titled for product and refund details, and a cash block go into llContent, and an options
 * block goes into llButton. No Intent extras are read and no data is loaded here.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.ui.holder.OrderCashHolder;
import com.solberen.carlifeuser.mvp.ui.holder.OrderInfoHolder;
import com.solberen.carlifeuser.mvp.ui.holder.OrderOptionsHolder;
import com.solberen.carlifeuser.mvp.ui.holder.OrderTypeHolder;
import com.jess.arms.base.BaseActivity;

public class OrderRefundDetailsActivity extends BaseActivity {
    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, OrderRefundDetailsActivity.class));
    }

    @BindView(R.id.tv_title_switch)
    TextView tvTitleSwitch;
    @BindView(R.id.tv_title_switch_hint)
    TextView tvTitleSwitchHint;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_bottom)
    LinearLayout llButton;
    private OrderTypeHolder orderInfoHolder;
    private OrderInfoHolder productInfoHolder;
    private OrderInfoHolder refundDetailsHolder;
    private OrderCashHolder refundHintHolder;
    private OrderOptionsHolder bottomHolder;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_refund_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each holder gets the application context and its container and calls addToParent right
        // after being built, in the same sequence as these statements.
        orderInfoHolder = new OrderTypeHolder(getApplicationContext(), llContent);
        orderInfoHolder.addToParent();
        productInfoHolder = new OrderInfoHolder(getApplicationContext(), llContent);
        productInfoHolder.addToParent();
        productInfoHolder.setInfoTitle("商品信息");
        refundDetailsHolder = new OrderInfoHolder(getApplicationContext(), llContent);
        refundDetailsHolder.addToParent();
        refundDetailsHolder.setInfoTitle("退款详情");
        refundHintHolder = new OrderCashHolder(getApplicationContext(), llContent);
        refundHintHolder.addToParent();
        // The options holder uses llButton, which is bound to the ll_bottom id.
        bottomHolder = new OrderOptionsHolder(getApplicationContext(),llButton);
        bottomHolder.addToParent();
    }
}
