/*
 * The Dagger component injects MyCollectionPresenter with this activity as its view. initData
 * builds two lists that must stay index-aligned, one of CollectionFragment pages and one of
 * SopMallTile titles, and FragmentTabAdapter pairs them by position. The tab strip then takes its
 * tabs from the pager. The loading callbacks do nothing, messages go to a snackbar, and killMyself
 * just finishes the activity.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.di.component.DaggerMyCollectionComponent;
import com.solberen.carlifeuser.di.module.MyCollectionModule;
import com.solberen.carlifeuser.mvp.contract.PlainContract;
import com.solberen.carlifeuser.mvp.model.entity.SopMallTile;
import com.solberen.carlifeuser.mvp.presenter.MyCollectionPresenter;
import com.solberen.carlifeuser.mvp.ui.adapter.FragmentTabAdapter;
import com.solberen.carlifeuser.mvp.ui.fragment.CollectionFragment;
import com.solberen.carlifeuser.mvp.ui.widget.CarTabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

/**
 * My collection: two tabs, commodities (CollectionFragment type 0) and merchants (type 1).
 */
public class MyCollectionActivity extends BaseActivity<MyCollectionPresenter> implements PlainContract.View2 {

    @BindView(R.id.tabLayout)
    CarTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * fragments and tiles are parallel lists: entry i of one belongs to entry i of the other.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<SopMallTile> tiles;

    /**
     * Starts through AppManager, so the caller needs no Activity or Intent of its own.
     */
    public static void show() {
        AppManager.getAppManager().startActivity(MyCollectionActivity.class);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide one and a module that receives this view, then
        // injects this activity.
        DaggerMyCollectionComponent
                .builder()
                .appComponent(appComponent)
                .myCollectionModule(new MyCollectionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        tiles = new ArrayList<>();
        fragments.add(CollectionFragment.newInstance(0));
        fragments.add(CollectionFragment.newInstance(1));
        // The title order must match the fragment order above, or the tabs would label the wrong
        // pages.
        tiles.add(new SopMallTile("商品"));
        tiles.add(new SopMallTile("商家"));
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments, tiles));
        // Called after setAdapter so the tabs can be created from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
