/*
 * Binds orders to the ad_order layout. bindActions first configures the single action button from
 * the order status. convert then fills the source, status title, product image and name, prices
 * formatted by AppUtils.setPriceText, and quantity. The button carries the Order in its tag and is
 * registered as a child click target, so the hosting screen handles the tap and can read the order
 * back from the view.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.mvp.model.entity.Order;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {


    /**
     * Button text colours: highlightColor goes with the highlighted outline used for status 1, and
     * secondaryColor goes with the grey outline used for statuses 3, 5 and 6 to 8.
     */
    private int highlightColor=Color.parseColor("#fffa5d43");
    private int secondaryColor=Color.parseColor("#ff757575");
    private LayoutInflater inflater;

    public OrderAdapter(Context context, List data) {
        super(R.layout.ad_order, data);
        inflater = LayoutInflater.from(context);
    }



    @Override
    protected void convert(BaseViewHolder helper, Order item) {
        bindActions(helper, item);

        helper.setText(R.id.tv_type,item.getSourceName());
        helper.setText(R.id.tv_switch_type,item.getOrderStatusTitle());
        // register the option button as a child click target
        helper.addOnClickListener(new int[]{R.id.tv_option});
        TextView totalPrice = helper.getView(R.id.tv_total_price);
        AppUtils.setPriceText(item.getOrderPrice(), totalPrice);

        ImageView iv = helper.getView(R.id.iv_image);
        ImageUtils.loadAvatar(mContext, item.getProductImg(), iv);
        helper.setText(R.id.tv_title, item.getProductName());
        TextView tv_price = helper.getView(R.id.tv_price);

        AppUtils.setPriceText(item.getMarketPrice(), tv_price);
        // Quantity is shown as x followed by the count, so 2 reads x2.
        helper.setText(R.id.tv_number, "x" + item.getProductNum());

    }

    /**
     * Everything is first made visible because rows are recycled: a row last bound to an unknown
     * status had view1 and ll_option hidden, and without this reset it would stay hidden.
     */
    private void bindActions(BaseViewHolder helper, Order item) {
        View view1 = helper.getView(R.id.view1);
        View ll_option = helper.getView(R.id.ll_option);
        TextView tv_option = helper.getView(R.id.tv_option);
        view1.setVisibility(View.VISIBLE);
        ll_option.setVisibility(View.VISIBLE);
        tv_option.setTag(item);
        tv_option.setVisibility(View.VISIBLE);
        // Status codes are compared as strings. Statuses 2 and 4 hide only the button. Any value
        // outside 1 to 8 hides the whole option row, including the divider view1.
        switch (item.getAppOrderStatus()) {
            case "1"://待付款
                tv_option.setBackgroundResource(R.drawable.sh_r_5_ffffff_s_fa5d43);
                tv_option.setText("去支付");
                tv_option.setTextColor(highlightColor);
                break;
            case "2":
                tv_option.setVisibility(View.GONE);
                break;
            case "3"://待收货-确认收货
                tv_option.setBackgroundResource(R.drawable.sh_r_5_ffffff_s_757575);
                tv_option.setText("确认收货");
                tv_option.setTextColor(secondaryColor);
                break;
            case "4":
                tv_option.setText("");
                tv_option.setVisibility(View.GONE);
                break;
            case "5":
                tv_option.setBackgroundResource(R.drawable.sh_r_5_ffffff_s_757575);
                tv_option.setText("删除");
                tv_option.setTextColor(secondaryColor);
                break;
            case "6":
            case "7":
            case "8":
                tv_option.setBackgroundResource(R.drawable.sh_r_5_ffffff_s_757575);
                tv_option.setText("查看详情");
                tv_option.setTextColor(secondaryColor);
                break;
            default:
                view1.setVisibility(View.GONE);
                ll_option.setVisibility(View.GONE);
                break;
        }
    }
}
