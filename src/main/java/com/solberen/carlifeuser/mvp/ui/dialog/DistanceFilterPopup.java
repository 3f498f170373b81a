/*
 * Full-screen top popup offering a distance filter with four fixed choices in a two-column grid.
 * The class extends PopupWindow but shows a separate inner popupWindow built in setupView, and
 * show, the close icon and dismissal all act on that inner window. show places it at the top of
 * the decor view, adjusts for the status and navigation bars and dims the root view; on dismiss,
 * onDismiss makes the background transparent again. The public selectedIndex decides which label
 * is drawn highlighted, so callers change it and notify the public adapter to move the mark.
 */
package com.solberen.carlifeuser.mvp.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;

import java.util.ArrayList;
import java.util.List;

public class DistanceFilterPopup extends PopupWindow {
    private View rootView;
    public BaseQuickAdapter adapter;
    private RecyclerView recyclerView;
    public PopupWindow popupWindow;
    private Activity activity;
    Handler handler;
    public int selectedIndex = 0;

    public DistanceFilterPopup(Activity activity) {
        this.activity = activity;
        this.setupView(ViewGroup.LayoutParams.MATCH_PARENT, R.style.TopAnimation);
    }

    public void show() {
        // Anchored to the decor view with TOP gravity and zero offsets, so the popup starts at the
        // window's top edge.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        setupImmersionBar();
        setBackgroundAlpha(0.5f);
    }

    private void setupView(int width, int anim) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_distance, null);
        // Height is MATCH_PARENT too, so the root view's background can act as a dim layer over
        // the whole screen.
        popupWindow = new PopupWindow(rootView, width, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A fully transparent drawable gives the window a background without any visible color.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // With clipping off, the window may extend under the system bars, which setupImmersionBar
        // then pads around.
        popupWindow.setClippingEnabled(false);
        popupWindow.setOnDismissListener(this::onDismiss);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        ImageView closeView = rootView.findViewById(R.id.iv_close);
        closeView.setOnClickListener(this::onCloseClick);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("3km");
        list.add("5km");
        list.add("10km");
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.sop_class_item, list) {
            @Override
            protected void convert(BaseViewHolder helper, String s) {
                helper.setText(R.id.tv_title, s);
                // The row position is compared with selectedIndex, so row 0 ("全部") is highlighted
                // until selectedIndex changes.
                if (selectedIndex == helper.getAdapterPosition()) {
                    helper.setTextColor(R.id.tv_title, ContextCompat.getColor(activity, R.color.c_3072E9));
                } else {
                    helper.setTextColor(R.id.tv_title, ContextCompat.getColor(activity, R.color.c_989898));
                }
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void onDismiss() {
        setBackgroundAlpha(1.0f);
    }

    private void onCloseClick(View view) {
        popupWindow.dismiss();
    }

    private void setupImmersionBar() {
        int navigationBarHeight = ImmersionBar.getNavigationBarHeight(activity);
        int navigationBarWidth = ImmersionBar.getNavigationBarWidth(activity);
        if (rootView != null) {
            ImmersionBar.setTitleBar(activity, rootView.findViewById(R.id.toolbar));
            View contentView = rootView.findViewById(R.id.rlContent);
            // Posted to the view's message queue, so the margins are applied on a later pass of
            // the UI thread rather than inside show.
            rootView.post(() -> adjustMargins(contentView, navigationBarHeight, navigationBarWidth));
        }
    }

    // Keeps the content clear of the navigation bar for the current screen rotation.
    private void adjustMargins(View contentView, int navigationBarHeight, int navigationBarWidth) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        boolean isLandscape = (rotation == Surface.ROTATION_90);
        boolean isReverseLandscape = (rotation == Surface.ROTATION_270);
        // Rotation 0 or 180 counts as portrait, with the bar below the content; a bar height of 48
        // pixels gives a 48-pixel bottom margin.
        boolean navigationBarMarginBottom = !isLandscape && !isReverseLandscape;
        boolean navigationBarMarginRight = isLandscape;

        // The cast requires rlContent's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        if (navigationBarMarginBottom) {
            layoutParams.setMargins(0, 0, 0, navigationBarHeight);
        } else if (navigationBarMarginRight) {
            layoutParams.setMargins(0, 0, navigationBarWidth, 0);
        } else {
            // Only ROTATION_270 reaches here: EMUI 3.x gets a right margin of the bar width, every
            // other system a left margin.
            boolean isEMUI = OSUtils.isEMUI3_x();
            if (isEMUI) {
                layoutParams.setMargins(0, 0, navigationBarWidth, 0);
            } else {
                layoutParams.setMargins(navigationBarWidth, 0, 0, 0);
            }
        }
        contentView.setLayoutParams(layoutParams);
    }

    public void setBackgroundAlpha(float alpha) {
        if (handler == null) {
            handler = new Handler();
        }
        if (rootView != null) {
            // Exact float comparison: only 0.5f applies the translucent black overlay, and any
            // other value, including onDismiss's 1.0f, makes the background fully transparent.
            if (alpha == 0.5f) {
                rootView.setBackgroundColor(Color.parseColor("#63000000"));
            } else {
                rootView.setBackgroundColor(Color.parseColor("#00000000"));
            }
        }
    }
}
