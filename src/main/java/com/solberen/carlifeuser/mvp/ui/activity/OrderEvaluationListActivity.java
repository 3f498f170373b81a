/*
 * Shows two tabs of EvaluationCenterFragment pages, created with 0 and 1 in tab order. It
 * refreshes them from the results of OrderEvaluationActivity, whose result code equals its
 * function code. The fragments list is kept so onActivityResult can reach each page by tab index.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.Comment;
import com.solberen.carlifeuser.mvp.model.entity.SopMallTile;
import com.solberen.carlifeuser.mvp.ui.adapter.FragmentTabAdapter;
import com.solberen.carlifeuser.mvp.ui.fragment.EvaluationCenterFragment;
import com.solberen.carlifeuser.mvp.ui.widget.CarTabLayout;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;

public class OrderEvaluationListActivity extends BaseActivity {
    public static void show(Activity activity) {
        com.jess.arms.utils.ArmsUtils.startActivity(activity, OrderEvaluationListActivity.class);
    }

    @BindView(R.id.tabLayout)
    CarTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Index in this list equals the tab index; onActivityResult relies on positions 0 and 1.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<SopMallTile> tabs;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_evaluation_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        tabs = new ArrayList<>();
        tabs.add(new SopMallTile("待评价"));
        tabs.add(new SopMallTile("已评价"));
        fragments.add(EvaluationCenterFragment.newInstance(0));
        fragments.add(EvaluationCenterFragment.newInstance(1));
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments, tabs));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 comes back from an edit: the changed Comment from the extras goes to the second
        // page.
        if (resultCode == 1) {
            EvaluationCenterFragment fragment2 = (EvaluationCenterFragment) fragments.get(1);
            Comment comment = data.getParcelableExtra("comment");
            fragment2.updateComment(comment);
        } else if (resultCode == 2) {
            EvaluationCenterFragment fragment1 = (EvaluationCenterFragment) fragments.get(0);
            fragment1.updateComment((Comment) null);
            viewPager.setCurrentItem(resultCode);
            EvaluationCenterFragment fragment2 = (EvaluationCenterFragment) fragments.get(1);
            fragment2.getSmartRefreshLayout().autoRefresh();
        }
    }
}
