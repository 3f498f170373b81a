package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.SopMallTile;
import com.solberen.carlifeuser.mvp.ui.adapter.FragmentTabAdapter;
import com.solberen.carlifeuser.mvp.ui.fragment.OrderFragment;
import com.solberen.carlifeuser.mvp.ui.widget.CarTabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * My orders: four tabs (all, to pay, to receive, done), each an OrderFragment of regular orders
 * (type 1) whose tab index is its order status. The "type" extra picks the starting tab, 0..3.
 * OrderRefundActivity reuses this layout and these fields with its own initData.
 */
public class OrderActivity extends BaseActivity {

    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    CarTabLayout tabLayout;

    ArrayList<Fragment> fragments;
    ArrayList<SopMallTile> shoppingMalls;

    public static void show(Activity activity, int type) {
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("我的订单");
        tvBarRight.setVisibility(View.VISIBLE);
        tvBarRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sousuo2, 0);
        fragments = new ArrayList<>();
        shoppingMalls = new ArrayList<>();
        int type = getIntent().getIntExtra("type", 0);
        shoppingMalls.add(new SopMallTile("全部"));
        shoppingMalls.add(new SopMallTile("待付款"));
        shoppingMalls.add(new SopMallTile("待收货"));
        shoppingMalls.add(new SopMallTile("已完成"));
        for (int i = 0; i < shoppingMalls.size(); i++) {
            fragments.add(OrderFragment.newInstance(i, 1));
        }
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments, shoppingMalls));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(type);
        viewPager.setOffscreenPageLimit(4);
        tvBarRight.setOnClickListener(this::onSearchClick);
    }

    private void onSearchClick(View view) {
        // Mode 1 searches regular orders.
        OrderSearchActivity.show(this, 1, viewPager.getCurrentItem());
    }

    /**
     * OrderDetailsActivity posts what 1 after it cancelled or deleted the order it was opened
     * for; the visible tab drops the row that opened it.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "order_list")
    public void onReceive(Message message) {
        if (message.what == 1 && fragments != null && viewPager != null) {
            Fragment fragment = fragments.get(viewPager.getCurrentItem());
            if (fragment instanceof OrderFragment) {
                ((OrderFragment) fragment).resetSelectedPosition();
            }
        }
    }
}
