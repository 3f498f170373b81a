/*
 * Feeds banner image URLs to a banner view, one full-size ImageView per page. onCreateHolder
 * builds the view and onBindView loads the item's imgUrl into it through ImageUtils.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.mvp.model.entity.HomeData;
import com.solberen.carlifeuser.mvp.ui.holder.ImageViewHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<HomeData.Category10Bean.ChildsBeanXX.AppHomeBannerBean, ImageViewHolder> {
    public HomeBannerAdapter(List datas) {
        super(datas);
    }

    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Builds the page view in code, using the parent's context, instead of inflating a layout.
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the page and crops whatever overflows the aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageViewHolder(imageView);
    }

    @Override
    public void onBindView(ImageViewHolder holder, HomeData.Category10Bean.ChildsBeanXX.AppHomeBannerBean data, int position, int size) {
        // Only the image is bound. The position and size arguments are not used.
        ImageUtils.loadAvatar(holder.imageView.getContext(), data.getImgUrl(), holder.imageView);
    }
}
