/*
 * Lists an order's information rows in a RecyclerView inside an order page section. init sets up
 * the list with a linear layout manager and an empty OrderInfoAdapter. bindOrder then passes the
 * order data to that adapter and calls addToParent.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.OrderDetails;
import com.solberen.carlifeuser.mvp.ui.adapter.OrderInfoAdapter;

public class OrderInfoHolder extends BaseHolder {
    private TextView infoTitleText;
    private RecyclerView orderList;
    private OrderInfoAdapter orderAdapter;
    private OrderDetails orderDetails;


    /**
     * If the details or their order data are null, both the adapter update and addToParent are
     * skipped.
     */
    public void bindOrder(OrderDetails orderDetails) {
          this.orderDetails=orderDetails;
          if(orderDetails!=null&&orderDetails.getOrderData()!=null){
              orderAdapter.addData(orderDetails.getOrderData());
              addToParent();
          }
    }

    public OrderInfoHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void init() {
        orderList = findViewById(R.id.recyclerView);
        infoTitleText = findViewById(R.id.tv_order_info_title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        orderList.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the list does not scroll separately inside the page;
        // auto-measure lets the list size itself to its content.
        orderList.setHasFixedSize(true);
        orderList.setNestedScrollingEnabled(false);
        // The adapter starts with null data, so rows arrive only through bindOrder.
        orderAdapter = new OrderInfoAdapter(null);
        orderAdapter.openLoadAnimation();
        orderList.setAdapter(orderAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_order_info;
    }

    public void setInfoTitle(String title) {
        infoTitleText.setText(title);
    }
}
