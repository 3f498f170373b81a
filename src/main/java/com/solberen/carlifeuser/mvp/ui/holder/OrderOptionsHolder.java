/*
 * Builds the row of action buttons at the bottom of an order details screen and routes each tap
 * back to that screen. bindOrder picks the button labels from the refund flag and the app order
 * status. addOptionViews inflates one button per label and tags it with that label, and
 * onOptionClick maps the tag to an action number and calls the matching activity method or screen.
 * The host context is cast to OrderDetailsActivity for every action, so this holder only works
 * inside that activity.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.mvp.model.entity.Comment;
import com.solberen.carlifeuser.mvp.model.entity.OrderDetails;
import com.solberen.carlifeuser.mvp.ui.activity.OrderDetailsActivity;
import com.solberen.carlifeuser.mvp.ui.activity.OrderEvaluationActivity;
import com.solberen.carlifeuser.mvp.ui.activity.OrderReturnActivity;
import com.solberen.carlifeuser.mvp.ui.activity.SaleDetailsActivity;

import java.util.ArrayList;

public class OrderOptionsHolder extends BaseHolder {

    private LinearLayout optionContainer;
    /**
     * Holds the labels in display order; each label's text is also the key that onOptionClick
     * switches on, so changing a label here requires changing it there too.
     */
    private ArrayList<String> optionLabels;
    private int optionWidth;
    private int optionHeight;
    private int optionMargin;
    private int highlightColor;
    private OrderDetails orderDetails;

    public OrderOptionsHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void init() {
        optionContainer = findViewById(R.id.ll_option);
        optionLabels = new ArrayList<>();
        // Button size and gap are fixed in dp and converted to pixels once: 81 by 29 dp, with a 12
        // dp right margin.
        optionWidth = com.jess.arms.utils.ArmsUtils.dip2px(mContext, 81.0F);
        optionHeight = com.jess.arms.utils.ArmsUtils.dip2px(mContext, 29.0F);
        optionMargin = com.jess.arms.utils.ArmsUtils.dip2px(mContext, 12.0F);
        highlightColor = Color.parseColor("#fffa5d43");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_order_bottom;
    }

    /**
     * The refund button comes first when getIsRefund is "0", followed by the status-specific
     * buttons. For example, status "4" with a store id, product type "1", a user product id and
     * isComment "0" yields four buttons: refund, contact store, use and evaluate.
     */
    public void bindOrder(OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
        if (orderDetails.getIsRefund().equals("0")) {
            optionLabels.add("申请退款");
        }
        switch (orderDetails.getAppOrderStatus()) {
            case "1":
                optionLabels.add("取消订单");
                optionLabels.add("去支付");
                break;
            case "2":
                optionLabels.add("联系客服");
                break;
            case "3":
                optionLabels.add("联系客服");
                optionLabels.add("确认收货");
                break;
            case "4":
                // Status 4 offers contacting the store only when a store id is present, and
                // customer service otherwise.
                if (AppUtils.isValidString(orderDetails.getStoreId())) {
                    optionLabels.add("联系门店");
                } else {
                    optionLabels.add("联系客服");
                }
                if (orderDetails.getProdutType().equals("1") && AppUtils.isValidString(orderDetails.getUserProductId()))
                    optionLabels.add("去使用");
                if (orderDetails.getIsComment().equals("0")) optionLabels.add("去评价");
                break;
            case "5":
                optionLabels.add("删除订单");
                break;
            default:
                optionLabels.add("联系客服");
                break;
        }

        // When there are no labels, nothing is inflated and addToParent is skipped.
        if (optionLabels.size() != 0) {
            addOptionViews();
            addToParent();
        }
    }

    private void addOptionViews() {
        for (String label : optionLabels) {
            // Because the item is inflated with a null parent, its layout params are set here:
            // fixed width and height plus a right margin.
            View itemView = LinearLayout.inflate(mContext, R.layout.order_bottom_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(optionWidth, optionHeight);
            params.rightMargin = optionMargin;
            itemView.setLayoutParams(params);
            TextView titleView = itemView.findViewById(R.id.tv_title_option);
            titleView.setText(label);
            optionContainer.addView(itemView);

            // The pay, use and evaluate buttons are drawn in the highlight color with an outlined
            // background; the others keep the item layout's default look.
            if ("去支付".equals(label) || "去使用".equals(label) || "去评价".equals(label)) {
                titleView.setTextColor(highlightColor);
                titleView.setBackgroundResource(R.drawable.sh_r_5_ffffff_s_fa5d43);
            }

            // Stores the label as the tag so the click handler can tell buttons apart without
            // keeping references to them.
            itemView.setTag(label);
            itemView.setOnClickListener(v -> onOptionClick(v));
        }
    }

    /**
     * Disables the tapped button while dispatching and re-enables it at the end. The label is
     * first turned into an action number: "去评价" gives 7, which builds a Comment from the order and
     * opens the evaluation screen with 2 as its last argument. An unknown label gives -1, and no
     * action runs.
     */
    private void onOptionClick(View view) {
        String label = (String) view.getTag();
        int actionType;
        view.setEnabled(false);

        switch (label) {
            case "去使用": actionType = 2; break;
            case "去支付": actionType = 3; break;
            case "去评价": actionType = 7; break;
            case "删除订单": actionType = 8; break;
            case "取消订单": actionType = 1; break;
            case "申请退款": actionType = 0; break;
            case "确认收货": actionType = 6; break;
            case "联系客服": actionType = 4; break;
            case "联系门店": actionType = 5; break;
            default: actionType = -1; break;
        }

        switch (actionType) {
            case 0:
                OrderReturnActivity.show((OrderDetailsActivity) mContext, orderDetails);
                break;
            case 1:
                ((OrderDetailsActivity) mContext).showOrderDialog();
                break;
            case 2:
                SaleDetailsActivity.show((OrderDetailsActivity) mContext, orderDetails.getUserProductId());
                break;
            case 3:
                ((OrderDetailsActivity) mContext).payOrder();
                break;
            // Contact customer service (4) and contact store (5) both call the same activity
            // method with the order.
            case 4:
                ((OrderDetailsActivity) mContext).showCancelialog(orderDetails);
                break;
            case 5:
                ((OrderDetailsActivity) mContext).showCancelialog(orderDetails);
                break;
            case 6:
                ((OrderDetailsActivity) mContext).orderReceipt(orderDetails.getOrderId());
                break;
            case 7:
                // The comment is filled from order fields: the order id serves as both the comment
                // id and the order id, and the type is "0".
                Comment comment = new Comment();
                comment.setCommentId(orderDetails.getOrderId());
                comment.setProductName(orderDetails.getProductName());
                comment.setProductImg(orderDetails.getProductImg());
                comment.setCreateTime(orderDetails.getProductNum());
                comment.setStoreName(orderDetails.getSourceName());
                comment.setOrderId(orderDetails.getOrderId());
                comment.setType("0");
                OrderEvaluationActivity.show((OrderDetailsActivity) mContext, comment,2);
                break;
            case 8:
                ((OrderDetailsActivity) mContext).delOrder(orderDetails.getOrderId());
                break;
        }
        view.setEnabled(true);
    }
}
