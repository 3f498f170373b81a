package com.solberen.carlifeuser.mvp.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solberen.carlifeuser.app.utils.ClickThrottle;

/**
 * A block of a page built from its own layout. The constructor inflates getLayoutId() into
 * mContentView with the parent's layout params but does not attach it; addToParent() does that,
 * so a holder can stay off the page until its data is bound.
 */
public abstract class BaseHolder {

    protected Context mContext;

    protected View mContentView;

    private ViewGroup parent;

    /**
     * init() runs at the end of this constructor, before the subclass's field initializers.
     */
    public BaseHolder(Context context, ViewGroup parent) {
        this.mContext = context;
        this.parent = parent;
        mContentView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        init();
    }

    public abstract void init();

    protected abstract int getLayoutId();

    public <T extends View> T findViewById(int id) {
        return mContentView.findViewById(id);
    }

    /**
     * Adds the content view to the parent given to the constructor. A holder already on the page
     * stays where it is.
     */
    public void addToParent() {
        if (mContentView.getParent() == null) {
            parent.addView(mContentView);
        }
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * False for a click within 500 ms of the last allowed one (the app-wide click throttle).
     */
    protected boolean canClick() {
        return ClickThrottle.allowClick();
    }

    /**
     * Called by the page when it is destroyed. Holders with timers or requests stop them here.
     */
    public void onDestroy() {
    }
}
