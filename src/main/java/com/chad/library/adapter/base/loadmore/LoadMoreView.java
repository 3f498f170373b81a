package com.chad.library.adapter.base.loadmore;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Shows exactly one of three status views in a holder, chosen by the stored load-more state.
 */
public abstract class LoadMoreView {

    /**
     * 加载更多的状态：1 默认，2 加载中，3 加载失败，4 加载结束
     */
    private int mLoadMoreStatus = 1;
    /**
     * Only read by isLoadEndGone() below, where getLoadEndViewId() returning 0 already makes the result true.
     */
    private boolean mLoadMoreEndGone = false;


    /**
     * 设置加载更多的状态
     */
    public void setLoadMoreStatus(int loadMoreStatus) {
        // Any int is stored as given; values outside 1 to 4 make convert(holder) leave every view
        // unchanged.
        mLoadMoreStatus = loadMoreStatus;
    }

    /**
     * 获取加载更多的状态
     *
     * @return loadMoreStatus
     */
    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }


    /**
     * 简单的一些设置
     */
    public void convert(BaseViewHolder holder) {
        // State 1 hides all three views; states 2, 3 and 4 each show one view and hide the other
        // two.
        switch (mLoadMoreStatus) {
            case 1:
                visibleLoading(holder, false);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, false);
                break;
            case 2:
                visibleLoading(holder, true);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, false);
                break;
            case 3:
                visibleLoading(holder, false);
                visibleLoadFail(holder, true);
                visibleLoadEnd(holder, false);
                break;
            case 4:
                visibleLoading(holder, false);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, true);
                break;
        }
    }

    // 加载中的view
    private void visibleLoading(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadingViewId(), visible);
    }

    // 加载失败的view
    private void visibleLoadFail(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadFailViewId(), visible);
    }

    // 加载结束的view，0 表示没有
    private void visibleLoadEnd(BaseViewHolder holder, boolean visible) {
        int loadEndViewId = getLoadEndViewId();
        // An id of 0 means this layout has no end view, so no view is touched.
        if (loadEndViewId != 0) {
            holder.setGone(loadEndViewId, visible);
        }
    }

    /**
     * @return 布局
     */
    public abstract int getLayoutId();

    /**
     * @return 加载中的viewId
     */
    protected abstract int getLoadingViewId();

    /**
     * @return 加载失败的viewId
     */
    protected abstract int getLoadFailViewId();

    /**
     * 加载全部完成 default gone
     *
     * @return 0：这种状态下没有这个ui
     */
    protected abstract int getLoadEndViewId();

    /**
     * 是否加载完成，设置是否要显示
     */
    public final boolean isLoadEndGone() {
        // True whenever getLoadEndViewId() returns 0, whatever the field mLoadMoreEndGone holds.
        return getLoadEndViewId() == 0 || mLoadMoreEndGone;
    }

}
