/*
 * Builds a tab strip and ViewPager that grow one level at a time. setupViewPager starts with a
 * single "请选择" tab backed by CommunityMenuListFragment.newInstance(0, 0). addTabList, given a
 * chosen name and id, renames that tab, then resets or creates the next one and moves the pager
 * forward. titles and fragments are parallel lists shared with FragmentTabAdapter, so they change
 * together before notifyDataSetChanged. show and finish pair the slide-in and slide-out
 * transitions.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.SopMallTile;
import com.solberen.carlifeuser.mvp.ui.adapter.FragmentTabAdapter;
import com.solberen.carlifeuser.mvp.ui.fragment.CommunityMenuListFragment;
import com.solberen.carlifeuser.mvp.ui.widget.CarTabLayout;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;

public class TestActivity extends BaseActivity {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tab_layout)
    CarTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private FragmentTabAdapter pagerAdapter;

    /**
     * Index i here belongs to tab i in titles; addTabList appends to both lists together.
     */
    private ArrayList<Fragment> fragments;
    //Tab标题列表
    public ArrayList<SopMallTile> titles;
    public StringBuffer sb;

    private com.jess.arms.di.component.AppComponent appComponent;

    /**
     * From the "type" extra, 0 if absent.
     */
    public int type;

    public static void show(Activity activity, int type) {
        Intent intent = new Intent(activity, TestActivity.class);
        intent.putExtra("type", type);
        com.jess.arms.utils.ArmsUtils.startActivity(activity, intent);
        // Called right after starting the activity so that the bottom_in transition applies to
        // this launch.
        activity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }

    private void setupViewPager() {
        titles = new ArrayList<>();
        sb = new StringBuffer();
        SopMallTile tile = new SopMallTile();
        tile.setCategoryName("请选择");
        titles.add(tile);
        fragments = new ArrayList<>();
        fragments.add(CommunityMenuListFragment.newInstance(0, 0));
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Keeps up to four pages on each side alive, so the fragments of earlier levels are not
        // recreated while swiping back.
        viewPager.setOffscreenPageLimit(4);
    }

    /**
     * Example: position 0 with name "A" sets tab 0's title to "A". If tab 1 exists, its title goes
     * back to "请选择" and it gets a Message with what = 1 and obj = categoryId. Otherwise tab 1 is added as newInstance(1,
     * categoryId). A position at or past titles.size() changes nothing, but the adapter is still
     * notified.
     */
    public void addTabList(int position, String categoryName, int categoryId) {
        if (position < titles.size()) {
            titles.get(position).setCategoryName(categoryName);
            int pos = position + 1;
            if (pos < fragments.size()) {
                titles.get(pos).setCategoryName("请选择");
                CommunityMenuListFragment fragment = (CommunityMenuListFragment) fragments.get(pos);
                Message m = new Message();
                m.what = pos;
                m.obj = categoryId;
                // Delivered by a direct call, with what set to the index of the receiving
                // fragment.
                fragment.onCommunityEvent(m);
            } else {
                SopMallTile tile = new SopMallTile();
                tile.setCategoryName("请选择");
                titles.add(tile);
                fragments.add(CommunityMenuListFragment.newInstance(pos, categoryId));
            }
        }
        pagerAdapter.notifyDataSetChanged();
        // Moves to the tab after position; any position past 2 leaves the current page. For
        // example, position 1 selects page 2.
        switch (position) {
            case 0:
                viewPager.setCurrentItem(1);
                break;
            case 1:
                viewPager.setCurrentItem(2);
                break;
            case 2:
                viewPager.setCurrentItem(3);
                break;

        }

    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_test; //这个 Activity 对应的布局文件
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        com.jess.arms.utils.ArmsUtils.statuInScreen(this);
        setupViewPager();

    }

    @OnClick({R.id.iv_close, R.id.tab_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }

    /**
     * Applies the slide-out transition on every call to finish, so the close button gets it too.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }
}
