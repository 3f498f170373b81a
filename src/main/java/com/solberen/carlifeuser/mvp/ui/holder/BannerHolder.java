/*
 * Shows the home banner carousel with a row of dot indicators under it. After init finds the
 * Banner and the indicator container, bindBanners stores the list and hides the whole holder view
 * when the list is empty. Otherwise it sets the adapter, draws the dots with the first one
 * selected, and listens for page changes. onPageSelected passes each new position to
 * selectIndicator, which only swaps dot images. A tap on a slide opens that item's link URL in
 * WebViewActivity when the URL is valid.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.mvp.model.entity.HomeData;
import com.solberen.carlifeuser.mvp.ui.activity.WebViewActivity;
import com.solberen.carlifeuser.mvp.ui.adapter.HomeBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

public class BannerHolder extends BaseHolder {

    /**
     * Public field, assigned in init; it stays null until init has run.
     */
    public Banner banner;
    /**
     * 指示器布局
     */
    LinearLayout indicatorLayout;
    /**
     * 轮播列表
     */
    List<HomeData.Category10Bean.ChildsBeanXX.AppHomeBannerBean> bannerList;

    public BannerHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void init() {
        banner = findViewById(R.id.bannerContainers);
        indicatorLayout = findViewById(R.id.ll_in_home);
    }


    public void bindBanners(List<HomeData.Category10Bean.ChildsBeanXX.AppHomeBannerBean> banners) {
        // Saved before the empty check, so updateIndicators always counts the same list that was
        // passed in, even when that list is null or empty.
        bannerList = banners;

        // A null or empty list hides the whole holder view and skips adapter and indicator setup.
        // A later non-empty bind makes the view visible again at the end of this method.
        if (banners == null || banners.size() == 0) {
            mContentView.setVisibility(View.GONE);
            return;
        }
        HomeBannerAdapter bannerAdapter = new HomeBannerAdapter(banners);
        banner.setAdapter(bannerAdapter)
                .setOnBannerListener((data, position) -> onBannerClick(banners, data, position));
        // Draws one dot per banner with index 0 highlighted, before any page-change event has
        // arrived.
        updateIndicators(0);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The page position is used directly as a dot index. A value outside
                // 0..childCount-1 leaves every dot showing huadonger.
                selectIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mContentView.setVisibility(View.VISIBLE);
    }

    /**
     * Finds the clicked item by position in banners instead of casting the data argument. It opens
     * the item's link URL over the current activity only when AppUtils.isValidString accepts that
     * URL.
     */
    private static void onBannerClick(List banners, Object data, int position) {

        if (AppUtils.isValidString(((HomeData.Category10Bean.ChildsBeanXX.AppHomeBannerBean) banners.get(position)).getLinkUrl()))
         {
            WebViewActivity.show(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity(),
                    ((HomeData.Category10Bean.ChildsBeanXX.AppHomeBannerBean) banners.get(position)).getLinkUrl(), 1);
        }
    }


    /**
     * 动态更新指示器
     */
    private void updateIndicators(int selectPosition) {
        // With zero or one banner no dots are built, so a single slide shows no indicator row.
        if (null == bannerList || bannerList.size() <= 1) {
            return;
        }
        // Old dots are cleared before new ones are added. For example, three banners with
        // selectPosition 0 give three ImageViews: the first shows huadongyi and the other two show
        // huadonger.
        indicatorLayout.removeAllViews();
        for (int i = 0; i < bannerList.size(); i++) {
            ImageView pointView = new ImageView(mContext);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A 5dp right margin, converted to pixels for this device, separates neighbouring
            // dots.
            layoutParams.rightMargin = (int) com.jess.arms.utils.DeviceUtils.dpToPixel(mContext, 5);
            pointView.setLayoutParams(layoutParams);
            if (selectPosition == i) {
                pointView.setImageResource(R.mipmap.huadongyi);
            } else {
                pointView.setImageResource(R.mipmap.huadonger);
            }
            indicatorLayout.addView(pointView);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_banner;
    }


    public void selectIndicator(int position) {
        // Returns early when init has not run or no dots were drawn, which happens for a list of
        // one or fewer banners.
        if (indicatorLayout == null || indicatorLayout.getChildCount() == 0) return;

        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ImageView childAt = (ImageView) indicatorLayout.getChildAt(i);
            if (position == i) {
                childAt.setImageResource(R.mipmap.huadongyi);
            } else {
                childAt.setImageResource(R.mipmap.huadonger);
            }
        }
    }

}
