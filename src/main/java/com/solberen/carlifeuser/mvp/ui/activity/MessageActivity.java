/*
 * Shows two MessageFragment pages in a ViewPager linked to a tab strip, each page paired by index
 * with a title tile. isUpMessage is a public flag. If it is true when the activity is destroyed, a
 * Message with what 5 is posted under the tag "edit_user_info" on the simple EventBus before
 * normal teardown.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.di.component.MessageComponentImpl;
import com.solberen.carlifeuser.di.module.MessageModule;
import com.solberen.carlifeuser.mvp.contract.BlankContract;
import com.solberen.carlifeuser.mvp.model.entity.SopMallTile;
import com.solberen.carlifeuser.mvp.presenter.MessagePresenter;
import com.solberen.carlifeuser.mvp.ui.adapter.FragmentTabAdapter;
import com.solberen.carlifeuser.mvp.ui.fragment.MessageFragment;
import com.solberen.carlifeuser.mvp.ui.widget.CarTabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class MessageActivity extends BaseActivity<MessagePresenter> implements BlankContract.View2 {
    @BindView(R.id.tabLayout)
    CarTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    public boolean isUpMessage;

    private ArrayList<Fragment> fragments;
    private ArrayList<SopMallTile> tiles;
    private AppComponent appComponent;

    /**
     * Starts through AppManager with no extras, since nothing in this activity reads the Intent.
     */
    public static void show() {
        AppManager.getAppManager().startActivity(MessageActivity.class);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // MessageModule receives this activity as its view.
        MessageComponentImpl.builder()
                .appComponent(appComponent)
                .messageModule(new MessageModule(this))
                .build()
                .inject(this);
        this.appComponent = appComponent;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        tiles = new ArrayList<>();
        // Fragments and tiles are added in matching order. Page 0 uses argument 2 with the first
        // title, and page 1 uses argument 1 with the second.
        fragments.add(MessageFragment.newInstance(2));
        fragments.add(MessageFragment.newInstance(1));
        tiles.add(new SopMallTile("系统消息"));
        tiles.add(new SopMallTile("订单消息"));
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments, tiles));
        // Run after setAdapter, so the tab strip links to a pager that already has both pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * This screen shows no loading indicator, so both loading callbacks do nothing.
     */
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

    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The event is posted before super.onDestroy, while the activity is still being torn down.
        if (isUpMessage) {
            Message message = new Message();
            message.what = 5;
            EventBus.getDefault().post(message, "edit_user_info");
        }
        super.onDestroy();
    }
}
