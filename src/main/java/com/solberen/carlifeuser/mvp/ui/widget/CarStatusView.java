package com.solberen.carlifeuser.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solberen.carlifeuser.app.utils.AppUtils;

/**
 * Page state cover: loading, empty or error over the content it sits on, or GONE for the content.
 * It starts GONE, so a page that never calls show* shows its content.
 */
public class CarStatusView extends FrameLayout {

    private TextView tvMessage;
    private TextView btnRetry;

    private String entryValue;
    private View.OnClickListener retryListener;

    public CarStatusView(Context context) {
        this(context, null);
    }

    public CarStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setBackgroundColor(Color.WHITE);
        // Takes the touches, so the hidden content under it cannot be tapped.
        setClickable(true);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.parseColor("#999999"));
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMessage.setGravity(Gravity.CENTER);
        box.addView(tvMessage, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        btnRetry = new TextView(context);
        btnRetry.setText("重新加载");
        btnRetry.setTextColor(Color.parseColor("#3072E9"));
        btnRetry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        btnRetry.setGravity(Gravity.CENTER);
        btnRetry.setPadding(dp(20), dp(8), dp(20), dp(8));
        btnRetry.setOnClickListener(this::onRetryClick);
        LinearLayout.LayoutParams retryParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        retryParams.topMargin = dp(12);
        box.addView(btnRetry, retryParams);

        setVisibility(GONE);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void onRetryClick(View view) {
        if (retryListener != null) {
            retryListener.onClick(view);
        }
    }

    public void showLoading() {
        tvMessage.setText("加载中...");
        btnRetry.setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    public void showContent() {
        setVisibility(GONE);
    }

    /**
     * The text is the entry value when one is set, otherwise "暂无数据". Many pages also land here
     * after a failed request, so the retry button shows whenever a retry listener is set.
     */
    public void showEmpty() {
        tvMessage.setText(AppUtils.isValidString(entryValue) ? entryValue : "暂无数据");
        btnRetry.setVisibility(retryListener != null ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }

    /**
     * The retry button shows only when a retry listener is set, since without one it could do
     * nothing.
     */
    public void showError() {
        tvMessage.setText("加载失败，请检查网络后重试");
        btnRetry.setVisibility(retryListener != null ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        this.retryListener = listener;
    }

    /**
     * Leaves the page now showing with its text only: the retry button is hidden until the next
     * show call.
     */
    public void setBtnView() {
        btnRetry.setVisibility(GONE);
    }

    /**
     * Text of the empty state, used from the next showEmpty().
     */
    public void setEntryValue(String entryValue) {
        this.entryValue = entryValue;
    }
}
