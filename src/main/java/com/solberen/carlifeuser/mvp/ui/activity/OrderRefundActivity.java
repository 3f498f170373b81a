/*
 * Reuses the tab screen inherited from OrderActivity and its fields, filling it with three
 * refund-status tabs of OrderFragment pages, each created with its tab index and 2. A search icon
 * is added to the toolbar's right text view.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.SopMallTile;
import com.solberen.carlifeuser.mvp.ui.adapter.FragmentTabAdapter;
import com.solberen.carlifeuser.mvp.ui.fragment.OrderFragment;

import java.util.ArrayList;

public class OrderRefundActivity extends OrderActivity {
    public static void show(Activity activity, int type) {
        Intent intent = new Intent(activity, OrderRefundActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    private int type;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvBarRight.setVisibility(View.VISIBLE);
        tvBarRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sousuo2, 0);
        fragments = new ArrayList<>();
        shoppingMalls = new ArrayList<>();
        // The type extra, 0 when absent, selects the tab that opens first.
        type = getIntent().getIntExtra("type", 0);
        shoppingMalls.add(new SopMallTile("退款中"));
        shoppingMalls.add(new SopMallTile("退款成功"));
        shoppingMalls.add(new SopMallTile("退款失败"));
        for (int i = 0; i < shoppingMalls.size(); i++) {
            fragments.add(OrderFragment.newInstance(i, 2));
        }
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments, shoppingMalls));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(type);
        // A limit of 3 with three pages keeps every page alive while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        tvBarRight.setOnClickListener(this::onSearchClick);
    }

    private void onSearchClick(View view) {
        // Passes 2 and the tab now on screen, so the search starts in the same refund status.
        OrderSearchActivity.show(this, 2, viewPager.getCurrentItem());
    }
}
