/*
 * Shows the product row of an order: its image, name, market price, quantity and SKU tags. The
 * constructor keeps a LayoutInflater, init finds the views and bindProduct fills them. The
 * comma-separated SKU string is passed to bindSkuTags, which feeds it to a TagFlowLayout.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.mvp.model.entity.OrderDetails;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OrderProductHolder extends BaseHolder {

    private RoundedImageView productImage;
    private TextView titleText;
    private TextView priceText;
    private TextView numberText;
    private TagFlowLayout skuTagLayout;
    private OrderDetails orderDetails;
    private LayoutInflater inflater;

    public OrderProductHolder(Context context, ViewGroup parent) {
        super(context, parent);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void init() {
        productImage = findViewById(R.id.iv_image);
        titleText = findViewById(R.id.tv_title);
        priceText = findViewById(R.id.tv_price);
        numberText = findViewById(R.id.tv_number);
        skuTagLayout = findViewById(R.id.tfl_xb);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_order_type;
    }

    public void bindProduct(OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
        ImageUtils.loadAvatar(mContext, orderDetails.getProductImg(), productImage);
        titleText.setText(orderDetails.getProductName());
        bindSkuTags(orderDetails);
        // The displayed price is the market price, formatted by AppUtils.setPriceText.
        AppUtils.setPriceText(orderDetails.getMarketPrice(), priceText);
        // The quantity is prefixed with "x", so 2 shows "x2".
        numberText.setText("x" + orderDetails.getProductNum());
    }

    /**
     * Splits the SKU on commas and makes one tag per piece, so "red,L" gives the tags "red" and
     * "L". If AppUtils.isValidString rejects the SKU, no adapter is set and the tag layout is left
     * as it was.
     */
    private void bindSkuTags(OrderDetails orderDetails) {
        String sku = orderDetails.getProductSku();
        if (AppUtils.isValidString(sku)) {
            String[] skuItems = sku.split(",");
            skuTagLayout.setAdapter(new TagAdapter<String>(skuItems) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag is inflated against skuTagLayout without being attached, so that
                    // layout's params apply while the flow layout adds the view itself.
                    TextView tagView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.order_tag, skuTagLayout, false);
                    tagView.setText(s);
                    return tagView;
                }
            });
        }
    }
}
