package com.chad.library.a.a.c;

import com.chad.library.a.a.c_2;

/**
 * Shows exactly one of three status views in a holder, chosen by the stored load-more state.
 */
public abstract class a_2 {

    /**
     * 加载更多的状态：1 默认，2 加载中，3 加载失败，4 加载结束
     */
    private int a = 1;
    /**
     * Only read by b() below, where f() returning 0 already makes the result true.
     */
    private boolean b = false;


    /**
     * 设置加载更多的状态
     */
    public void a(int loadMoreStatus) {
        // Any int is stored as given; values outside 1 to 4 make a(holder) leave every view
        // unchanged.
        a = loadMoreStatus;
    }

    /**
     * 获取加载更多的状态
     *
     * @return loadMoreStatus
     */
    public int a() {
        return a;
    }


    /**
     * 简单的一些设置
     */
    public void a(c_2 holder) {
        // State 1 hides all three views; states 2, 3 and 4 each show one view and hide the other
        // two.
        switch (a) {
            case 1:
                a(holder, false);
                b(holder, false);
                c(holder, false);
                break;
            case 2:
                a(holder, true);
                b(holder, false);
                c(holder, false);
                break;
            case 3:
                a(holder, false);
                b(holder, true);
                c(holder, false);
                break;
            case 4:
                a(holder, false);
                b(holder, false);
                c(holder, true);
                break;
        }
    }

    // 加载中的view
    private void a(c_2 holder, boolean visible) {
        holder.a(d(), visible);
    }

    // 加载失败的view
    private void b(c_2 holder, boolean visible) {
        holder.a(e(), visible);
    }

    // 加载结束的view，0 表示没有
    private void c(c_2 holder, boolean visible) {
        int loadEndViewId = f();
        // An id of 0 means this layout has no end view, so no view is touched.
        if (loadEndViewId != 0) {
            holder.a(loadEndViewId, visible);
        }
    }

    /**
     * @return 布局
     */
    public abstract int c();

    /**
     * @return 加载中的viewId
     */
    protected abstract int d();

    /**
     * @return 加载失败的viewId
     */
    protected abstract int e();

    /**
     * 加载全部完成 default gone
     *
     * @return 0：这种状态下没有这个ui
     */
    protected abstract int f();

    /**
     * 是否加载完成，设置是否要显示
     */
    public final boolean b() {
        // True whenever f() returns 0, whatever the field b holds.
        return f() == 0 || b;
    }

}
