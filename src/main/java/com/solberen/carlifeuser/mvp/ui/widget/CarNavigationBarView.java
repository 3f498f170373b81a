package com.solberen.carlifeuser.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Main bottom bar: a row of icon-and-title tabs under a ViewPager that holds one fragment per tab.
 * Set it up with the builder calls, then build(). The pager exists from construction on, so
 * getmViewPager() may be used before build().
 */
public class CarNavigationBarView extends RelativeLayout {

    /** The pager fills the whole view and the bar lies over its bottom. */
    public static final int RULE_CENTER = 0;
    /** The pager ends where the bar starts. */
    public static final int RULE_BOTTOM = 1;

    /** Tabs with an icon above the title, the only mode there is. */
    public static final int MODE_NORMAL = 0;

    private static final int COLOR_NORMAL = Color.parseColor("#999999");
    private static final int COLOR_SELECTED = Color.parseColor("#3072E9");

    private NavigationViewPager mViewPager;
    private LinearLayout tabBar;

    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private OnTabClickListener onTabClickListener;
    private int layoutRule = RULE_BOTTOM;

    private List<ImageView> tabIcons = new ArrayList<>();
    private List<TextView> tabTitles = new ArrayList<>();

    public CarNavigationBarView(Context context) {
        this(context, null);
    }

    public CarNavigationBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarNavigationBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new NavigationViewPager(context);
        // FragmentPagerAdapter puts its fragments into the pager by id.
        mViewPager.setId(View.generateViewId());
        tabBar = new LinearLayout(context);
        tabBar.setId(View.generateViewId());
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        tabBar.setBackgroundColor(Color.WHITE);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public ViewPager getmViewPager() {
        return mViewPager;
    }

    public CarNavigationBarView titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public CarNavigationBarView normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public CarNavigationBarView selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public CarNavigationBarView fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    /**
     * RULE_BOTTOM (1) keeps the pager above the bar; RULE_CENTER (0) lets it run under the bar.
     */
    public CarNavigationBarView addLayoutRule(int layoutRule) {
        this.layoutRule = layoutRule;
        return this;
    }

    public CarNavigationBarView fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /**
     * Asked on every tab tap before switching; returning true keeps the current tab.
     */
    public CarNavigationBarView onTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    /**
     * Whether the pages can also be changed by swiping the pager.
     */
    public CarNavigationBarView canScroll(boolean canScroll) {
        mViewPager.canScroll = canScroll;
        return this;
    }

    /**
     * Only MODE_NORMAL (0) exists: every tab shows its icon above its title, whatever is passed.
     */
    public CarNavigationBarView mode(int mode) {
        return this;
    }

    /**
     * Lays out the pager and the bar, makes one tab per title and puts the fragments in the pager.
     * The titles, both icon arrays and the fragments are matched by index.
     */
    public CarNavigationBarView build() {
        removeAllViews();
        tabBar.removeAllViews();
        tabIcons.clear();
        tabTitles.clear();

        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(52));
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        LayoutParams pagerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (layoutRule == RULE_BOTTOM) {
            pagerParams.addRule(ABOVE, tabBar.getId());
        }
        addView(mViewPager, pagerParams);
        addView(tabBar, barParams);

        for (int i = 0; i < titleItems.length; i++) {
            addTab(i);
        }

        mViewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(mViewPager.getCurrentItem());
        return this;
    }

    private void addTab(int position) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(getContext());
        icon.setImageResource(normalIconItems[position]);
        tab.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));

        TextView title = new TextView(getContext());
        title.setText(titleItems[position]);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setTextColor(COLOR_NORMAL);
        title.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(2);
        tab.addView(title, titleParams);

        tab.setOnClickListener(view -> onTabClick(view, position));
        tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        tabIcons.add(icon);
        tabTitles.add(title);
    }

    private void onTabClick(View view, int position) {
        if (onTabClickListener != null && onTabClickListener.onTabClickEvent(view, position)) {
            return;
        }
        mViewPager.setCurrentItem(position, mViewPager.canScroll);
    }

    /**
     * The selected tab shows its select icon and blue title; every other tab its normal icon.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabIcons.size(); i++) {
            boolean selected = i == position;
            tabIcons.get(i).setImageResource(selected ? selectIconItems[i] : normalIconItems[i]);
            tabTitles.get(i).setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    public interface OnTabClickListener {
        /**
         * @return true to keep the current tab (the tap is handled here), false to switch to it
         */
        boolean onTabClickEvent(View view, int position);
    }

    /**
     * A ViewPager that ignores swipes unless canScroll is set.
     */
    private static class NavigationViewPager extends ViewPager {
        private boolean canScroll = true;

        NavigationViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return canScroll && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return canScroll && super.onTouchEvent(ev);
        }
    }
}
