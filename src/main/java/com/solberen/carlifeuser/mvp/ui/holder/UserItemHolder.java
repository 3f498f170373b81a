/*
 * Row holder that shows a UserTemp's login and avatar image. The avatar is loaded through the
 * AppComponent's image loader, which the constructor gets from the item view's context. onRelease
 * asks the loader to clear the avatar view before nulling the views and the loader, so it must run
 * while those fields are still set.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.UserTemp;

public class UserItemHolder extends com.jess.arms.base.BaseHolder<UserTemp> {
    private com.jess.arms.di.component.AppComponent appComponent;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;//图片管理器, 用于加载图片的管理类

    @BindView(R.id.iv_avatar)
    ImageView mAvatar;
    @BindView(R.id.tv_name)
    TextView mName;

    public UserItemHolder(View itemView) {
        super(itemView);
        appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public void setData(UserTemp data, int position) {
        mName.setText(data.getLogin());
        // The request uses the avatar URL as its source and mAvatar as its target view.
        imageLoader.loadImage(itemView.getContext(), com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder().url(data.getAvatarUrl()).imageView(mAvatar).build());
    }

    @Override
    protected void onRelease() {
        // Clearing is done with the application context rather than the item view's context.
        imageLoader.clear(appComponent.application(), com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder().imageViews(new ImageView[]{mAvatar}).build());
        mAvatar = null;
        mName = null;
        appComponent = null;
        imageLoader = null;
    }

}
