/*
 * Builds one TextView tab per adapter page in a horizontal LinearLayout and keeps the selection in
 * step with the pager in both directions. Page changes reach selectTab through the shared page
 * change listener, and taps reach it through onTabClick. selectTab recolours the tabs, scrolls the
 * chosen one toward the centre, redraws so dispatchDraw moves the underline, and then notifies the
 * listeners. selectedPosition is the state that selectTab and dispatchDraw share, and -1 means no
 * tab is selected.
 */
package com.solberen.carlifeuser.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal tab strip over a ViewPager. Titles come from the pager adapter's getPageTitle; a tap
 * turns the pager and a page change moves the selection. The selected tab is blue and bold with a
 * line under it. Few tabs share the width; many tabs scroll.
 */
public class CarTabLayout extends HorizontalScrollView {

    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int COLOR_SELECTED = Color.parseColor("#3072E9");

    private LinearLayout tabStrip;
    private List<Tab> tabs = new ArrayList<>();
    private List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * While this is -1, dispatchDraw draws no line, and the next selectTab sends no
     * onTabUnselected.
     */
    private int selectedPosition = -1;

    private ViewPager viewPager;
    /**
     * A single instance, so setupWithViewPager can remove it from the previous pager before it
     * adds it to the next one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    private Paint indicatorPaint;
    private int indicatorHeight;

    public CarTabLayout(Context context) {
        this(context, null);
    }

    public CarTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // With few tabs the strip is stretched to the full width and the weights share it out.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        // The strip's width follows its tabs, so with many tabs it grows past the view and can
        // scroll.
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        indicatorHeight = dp(2);
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setColor(COLOR_SELECTED);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Rebuilds the tabs from the pager's adapter and selects the pager's current page. Calling it
     * again (with the same or another pager) replaces the earlier setup.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        tabs.clear();
        tabStrip.removeAllViews();
        // After the reset, the first selectTab counts as a new selection and fires onTabSelected,
        // not onTabReselected.
        selectedPosition = -1;
        if (viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(pageChangeListener);
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gets no tabs, and the selection stays at -1.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(adapter.getPageTitle(i), i);
        }
        if (count > 0) {
            selectTab(viewPager.getCurrentItem());
        }
    }

    private void addTab(CharSequence title, int position) {
        TextView view = new TextView(getContext());
        view.setText(title);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(COLOR_NORMAL);
        view.setPadding(dp(12), dp(12), dp(12), dp(12));
        // Each click handler captures its own page index when the tab is built.
        view.setOnClickListener(v -> onTabClick(position));
        // A weight of 1 on top of the text width splits any extra width of a stretched strip
        // equally among the tabs.
        tabStrip.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        tabs.add(new Tab(position, view));
    }

    private void onTabClick(int position) {
        // With no pager, or a tap on the tab of the current page, the else branch runs; when that
        // tab is already selected, this reports a reselection.
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            // The page change listener then selects the tab.
            viewPager.setCurrentItem(position);
        } else {
            selectTab(position);
        }
    }

    private void selectTab(int position) {
        // Positions outside the built tabs are ignored, for example a page that the adapter added
        // after setup.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        if (position == selectedPosition) {
            // Iterates over a copy, so a callback may add listeners without breaking the loop.
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tabs.get(position));
            }
            return;
        }
        // The old index is kept so that onTabUnselected gets the tab that lost the selection.
        int oldPosition = selectedPosition;
        selectedPosition = position;
        for (int i = 0; i < tabs.size(); i++) {
            TextView view = tabs.get(i).view;
            boolean selected = i == position;
            view.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            view.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        View selectedView = tabs.get(position).view;
        // Centres the tab. In a 360 px view, a tab at left 500 with width 100 scrolls to 500 - 130
        // = 370, and Math.max keeps tabs near the start at 0.
        smoothScrollTo(Math.max(0, selectedView.getLeft() - (getWidth() - selectedView.getWidth()) / 2), 0);
        // Needed because the underline comes from dispatchDraw, not from the tab views.
        invalidate();
        // Each listener hears unselected before selected, and hears no unselected on the first
        // selection.
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (oldPosition >= 0) {
                listener.onTabUnselected(tabs.get(oldPosition));
            }
            listener.onTabSelected(tabs.get(position));
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // Null and duplicate listeners are skipped, so each listener gets each event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The line under the selected tab, drawn in the strip's coordinates.
        if (selectedPosition >= 0 && selectedPosition < tabs.size()) {
            View view = tabs.get(selectedPosition).view;
            // The line sits on top of the bottom padding.
            float bottom = getHeight() - getPaddingBottom();
            // Inset by the tab's 12 dp side padding: at density 1, a tab from 0 to 100 gets a line
            // from 12 to 88.
            canvas.drawRect(view.getLeft() + dp(12), bottom - indicatorHeight,
                    view.getRight() - dp(12), bottom, indicatorPaint);
        }
    }

    /**
     * One tab of the strip; its position is the pager page it stands for.
     */
    public static class Tab {
        private final int position;
        private final TextView view;

        Tab(int position, TextView view) {
            this.position = position;
            this.view = view;
        }

        public int getPosition() {
            return position;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
