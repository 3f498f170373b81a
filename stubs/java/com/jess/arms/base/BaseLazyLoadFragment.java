/* Stand-in for MVPArms (com.jess.arms), written for this project: a BaseFragment that loads its data when first shown. */
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

/**
 * lazyLoadData runs once, the first time the fragment is resumed while visible to the user (not
 * hidden, and the current page of a FragmentPagerAdapter).
 */
public abstract class BaseLazyLoadFragment<P extends IPresenter> extends BaseFragment<P> {
    private boolean mDataLoaded;

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (!mDataLoaded && isResumed() && getUserVisibleHint() && !isHidden()) {
            mDataLoaded = true;
            lazyLoadData();
        }
    }

    protected abstract void lazyLoadData();
}
