/*
 * Shows two tabbed pages of Application1Fragment, with indexes 0 and 1, for the city id and
 * receiver address id passed through show. initData reads both extras and builds one fragment per
 * page, plus a title list in the same order. It hands both lists to FragmentTabAdapter, and the
 * tab layout is then driven by the pager.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.SopMallTile;
import com.solberen.carlifeuser.mvp.ui.adapter.FragmentTabAdapter;
import com.solberen.carlifeuser.mvp.ui.fragment.Application1Fragment;
import com.solberen.carlifeuser.mvp.ui.widget.CarTabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;

public class ApplicationPackActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    CarTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ArrayList<Fragment> fragments;
    private ArrayList<SopMallTile> tiles;
    /**
     * Public, and taken from the "id" extra; null if that extra was not given.
     */
    public String cityId;
    private String receiverAddressId;

    /**
     * Both ids travel as String extras and are read back unchanged in initData.
     */
    public static void show(Activity activity , String id, String receiverAddressId){
        Intent intent = new Intent(activity,ApplicationPackActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("receiverAddressId",receiverAddressId);
        ArmsUtils.startActivity(activity,intent);
    }
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_collection;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        tiles = new ArrayList<>();
        cityId = getIntent().getStringExtra("id");
        receiverAddressId = getIntent().getStringExtra("receiverAddressId");
        // Each page gets its index together with the same two ids; the page at index 0 pairs with
        // the first title added below.
        fragments.add(Application1Fragment.newInstance(0,cityId,receiverAddressId));
        fragments.add(Application1Fragment.newInstance(1,cityId,receiverAddressId));
        tiles.add(new SopMallTile("快速审核"));
        tiles.add(new SopMallTile("人工审核"));
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(),fragments,tiles));
        // Called after the adapter is set, so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);


    }
}
