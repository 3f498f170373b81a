package com.solberen.carlifeuser.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import com.solberen.carlifeuser.mvp.ui.adapter.ItemViewProvider;

/**
 * Shows the items of an ItemViewProvider one at a time, rolling up to the next one every 3 seconds
 * while started. Two item views from createView() take turns.
 */
public class AdvertSwitcher extends ViewSwitcher {

    private static final long SWITCH_INTERVAL = 3000;
    private static final long ANIMATION_DURATION = 500;

    private ItemViewProvider mAdapter;
    private int index;
    private boolean running;

    private final Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            showNextItem();
            postDelayed(this, SWITCH_INTERVAL);
        }
    };

    public AdvertSwitcher(Context context) {
        this(context, null);
    }

    public AdvertSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }

    /**
     * Sets the items to show and shows the first one.
     */
    public void setAdapter(ItemViewProvider adapter) {
        this.mAdapter = adapter;
        refresh();
    }

    public ItemViewProvider getmAdapter() {
        return mAdapter;
    }

    /**
     * Rebuilds the item views from the adapter's current items and shows the first one. With no
     * items nothing is shown.
     */
    public void refresh() {
        removeAllViews();
        index = 0;
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        for (int i = 0; i < 2; i++) {
            addView(mAdapter.createView(), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        mAdapter.bindView(getCurrentView(), mAdapter.getItem(index));
    }

    private void showNextItem() {
        if (mAdapter == null || getChildCount() < 2) {
            return;
        }
        int count = mAdapter.getCount();
        if (count < 2) {
            return;
        }
        index = (index + 1) % count;
        View next = getNextView();
        mAdapter.bindView(next, mAdapter.getItem(index));
        showNext();
    }

    /**
     * Starts rolling; calling it again while running changes nothing.
     */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        postDelayed(switchTask, SWITCH_INTERVAL);
    }

    public void stop() {
        running = false;
        removeCallbacks(switchTask);
    }
}
