package com.solberen.carlifeuser.mvp.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that counts from one number to another, writing each step with a format string.
 */
public class CountNumberView extends TextView {

    private static final long DURATION = 500;

    /** The formatted end value of the last count, or "" before the first one. */
    private String number = "";
    private ValueAnimator animator;

    public CountNumberView(Context context) {
        super(context);
    }

    public CountNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Counts from `from` to `to` in 500 ms and ends on String.format(format, to); format takes one
     * float, e.g. "%1$01.2f". A count still running is replaced by the new one.
     */
    public void showNumberWithAnimation(float from, float to, String format) {
        if (animator != null) {
            animator.cancel();
        }
        number = String.format(format, to);
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation ->
                setText(String.format(format, (float) animation.getAnimatedValue())));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setText(number);
            }
        });
        animator.start();
    }

    /**
     * The number the last count ends on, as formatted; "" if no count was ever shown.
     */
    public String getNumber() {
        return number;
    }
}
