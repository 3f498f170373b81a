/* Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core), written for this project: a popup shown as a full-window view over the activity's decor view (no animation); show() builds the content once, dismiss() removes it; onDismiss() and the callback's onDismiss() follow once it is gone, on a later turn of the main loop (where the library's dismiss animation ends). */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {

    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo;
    private FrameLayout popupContentContainer;
    private boolean isCreated;
    private boolean isShowing;
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout put into the popup; 0 for popups that build their views in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the content sits inside the full-window popup view; centred unless a subclass says otherwise. */
    protected FrameLayout.LayoutParams getPopupContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** Where the popup view sits in the decor view; the whole window unless a subclass says otherwise. */
    protected FrameLayout.LayoutParams getPopupLayoutParams(ViewGroup decorView) {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** The view holding the popup's content. */
    public FrameLayout getPopupContentView() {
        if (popupContentContainer == null) {
            popupContentContainer = new FrameLayout(getContext());
            popupContentContainer.setClickable(true);
            addView(popupContentContainer, getPopupContentLayoutParams());
        }
        return popupContentContainer;
    }

    /** Puts the impl layout into the content view; runs once, before onCreate(). */
    protected void initPopupContent() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), getPopupContentView(), true);
        }
    }

    public BasePopupView show() {
        if (isShowing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("An XPopup popup needs an Activity context");
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        getPopupContentView();
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? SHADOW_COLOR : 0);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        decorView.addView(this, getPopupLayoutParams(decorView));
        isShowing = true;
        if (!isCreated) {
            isCreated = true;
            initPopupContent();
            onCreate();
        }
        beforeShow();
        setFocusableInTouchMode(true);
        requestFocus();
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow();
        }
        return this;
    }

    public void dismiss() {
        removeCallbacks(dismissTask);
        if (!isShowing) {
            return;
        }
        isShowing = false;
        clearFocus();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        new Handler(Looper.getMainLooper()).post(afterDismissTask);
    }

    /** What follows a dismiss once the popup is gone: callers may still change their state after dismiss(). */
    private final Runnable afterDismissTask = new Runnable() {
        @Override
        public void run() {
            onDismiss();
            if (popupInfo != null && popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onDismiss();
            }
        }
    };

    public void delayDismiss(long delay) {
        removeCallbacks(dismissTask);
        postDelayed(dismissTask, delay);
    }

    public boolean isShow() {
        return isShowing;
    }

    /** Runs once, on the first show, after the content is in place. */
    protected void onCreate() {
    }

    /** Runs on every show, before the popup counts as shown. */
    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** A tap outside the content dismisses the popup when the options allow; touches never reach the activity below. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo != null
                && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
            View content = getPopupContentView();
            float x = event.getX();
            float y = event.getY();
            if (x < content.getLeft() || x > content.getRight() || y < content.getTop() || y > content.getBottom()) {
                dismiss();
            }
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (isShowing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo != null
                    && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
