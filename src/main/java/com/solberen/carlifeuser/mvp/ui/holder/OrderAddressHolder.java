/*
 * Shows the recipient name, phone and address section of an order page. bindAddress and
 * bindNameAddress fill the same two text views, one from an Address and the other from separate
 * strings, and each calls addToParent only after filling them.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.Address;

public class OrderAddressHolder extends BaseHolder {

    private TextView headTitleText;
    private TextView nameText;
    private TextView addressText;

    public OrderAddressHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void init() {
        headTitleText = findViewById(R.id.tv_head_title);
        nameText = findViewById(R.id.tv_name);
        addressText = findViewById(R.id.tv_address);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_order_head;
    }

    public void setHeadTitle(String title) {
        headTitleText.setText(title);
    }

    /**
     * A null address skips both the filling and addToParent.
     */
    public void bindAddress(Address address) {
        if (address != null) {
            nameText.setText(address.getUserName()+" "+address.getMobile());
            addressText.setText(address.getAddress());
            addToParent();
        }
    }

    /**
     * Only address is checked for null. Name and phone are joined with a single space, so "A" and
     * "123" give "A 123".
     */
    public void bindNameAddress(String name, String phone, String address) {
        if (address != null) {
            nameText.setText(name + " " + phone);
            addressText.setText(address);
            addToParent();
        }
    }
}
