/*
 * Builds an order's price summary card. showDetails puts a product holder into the order
 * container, then appends rows to the item container in a fixed sequence: shipping fee, coupon
 * discount, one row per interest entry, and the order total under a divider. Last, it shows the
 * source name. Every row reuses the order_type_item layout, and addPriceRow picks the divider,
 * emphasis, minus sign and spacing from its title and discount flag. Rows are only appended, never
 * cleared, so each showDetails call adds another full set.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.mvp.model.entity.InterestData;
import com.solberen.carlifeuser.mvp.model.entity.OrderDetails;

import java.util.ArrayList;

/**
 * 内容: 订单类型控件 <br>
 */
public class OrderTypeHolder extends BaseHolder {
    private LayoutInflater inflater;
    /**
     * Receives every price row in display order; the product holder goes into orderContainer
     * instead.
     */
    private LinearLayout itemContainer;
    private LinearLayout orderContainer;
    private OrderProductHolder orderInfoHolder;
    private TextView typeText;

    public OrderTypeHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_order_type;
    }

    @Override
    public void init() {
        itemContainer = findViewById(R.id.ll_order_type_item);
        orderContainer = findViewById(R.id.ll_order);
        typeText = findViewById(R.id.tv_type);
        inflater = LayoutInflater.from(mContext);
    }

    public void showDetails(OrderDetails orderDetails) {

        orderInfoHolder = new OrderProductHolder(mContext, orderContainer);
        orderInfoHolder.bindProduct(orderDetails);
        orderInfoHolder.addToParent();

        addToParent();
        //运费
        addPriceRow("运费", orderDetails.getShipPrice(), false);

        //优惠券
        addPriceRow("优惠券", orderDetails.getConsumptionPrice(), true);
        // Interest rows show the value text as given, without the price formatting or minus sign
        // that addPriceRow applies.
        ArrayList<InterestData> datalist = orderDetails.getInterestData();
        for (int i = 0; i < datalist.size(); i++) {
            InterestData interestData = datalist.get(i);

            // The row is inflated with no root, so its layout params come from addView. That is
            // why addView runs before getLayoutParams is cast to LinearLayout.LayoutParams.
            View itemView = inflater.inflate(R.layout.order_type_item, null);
            itemContainer.addView(itemView);


            TextView nametext = itemView.findViewById(R.id.tv_temp1);
            TextView valuetext = itemView.findViewById(R.id.tv_price_freight);

            nametext.setText(interestData.getName());
            valuetext.setText(interestData.getValue());
            LinearLayout.LayoutParams viewlp = (LinearLayout.LayoutParams) itemView.getLayoutParams();
            viewlp.bottomMargin = (int) com.jess.arms.utils.DeviceUtils.dpToPixel(mContext, 20.0F);
            itemView.setLayoutParams(viewlp);
        }
        // Added last so that the divider and the emphasized total close the list.
        addPriceRow("订单总价", orderDetails.getOrderPrice(), false);

        typeText.setText(orderDetails.getSourceName());
    }


    /**
     * The title string selects the total-row style. For "订单总价", a 1px full-width divider with a
     * 13dp bottom margin goes in first, the title is emphasized and the row keeps its default
     * margin. Any other title gets a 20dp bottom margin instead.
     */
    private View addPriceRow(String title, String content, boolean isDiscount) {
        if (title.equals("订单总价")) {
            View lineView = new View(mContext);
            lineView.setBackgroundColor(Color.parseColor("#E1E1E1"));
            itemContainer.addView(lineView);
            LinearLayout.LayoutParams linelp = (LinearLayout.LayoutParams) lineView.getLayoutParams();
            linelp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            linelp.height = 1;
            linelp.bottomMargin = (int) com.jess.arms.utils.DeviceUtils.dpToPixel(mContext, 13.0F);
            lineView.setLayoutParams(linelp);
        }
        View itemView = inflater.inflate(R.layout.order_type_item, null);
        itemContainer.addView(itemView);


        TextView nametext = itemView.findViewById(R.id.tv_temp1);
        TextView valuetext = itemView.findViewById(R.id.tv_price_freight);

        nametext.setText(title);
        AppUtils.setPriceText(content, valuetext);
        if (title.equals("订单总价")) {
            AppUtils.setEmphasisStyle(nametext);
        }
        // Prefixes the text that setPriceText already wrote, so a formatted value X displays as
        // -X.
        if (isDiscount) {
            valuetext.setText("-" + valuetext.getText());
        }
        if (!title.equals("订单总价")) {
            LinearLayout.LayoutParams viewlp = (LinearLayout.LayoutParams) itemView.getLayoutParams();
            viewlp.bottomMargin = (int) com.jess.arms.utils.DeviceUtils.dpToPixel(mContext, 20.0F);
            itemView.setLayoutParams(viewlp);
        }
        return itemView;
    }


}
