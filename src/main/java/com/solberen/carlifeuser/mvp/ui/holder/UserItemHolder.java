package com.solberen.carlifeuser.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.UserTemp;

/**
 * Row holder showing a user's login and avatar image.
 */
public class UserItemHolder extends com.jess.arms.base.d<UserTemp> {
    private com.jess.arms.a.a.a_2 appComponent;
    private com.jess.arms.http.imageloader.c imageLoader;//图片管理器, 用于加载图片的管理类

    @BindView(R.id.iv_avatar)
    ImageView mAvatar;
    @BindView(R.id.tv_name)
    TextView mName;

    /**
     * imageLoader comes from appComponent, so that order must hold.
     */
    public UserItemHolder(View itemView) {
        super(itemView);
        appComponent = com.jess.arms.c.a_2.c(itemView.getContext());
        imageLoader = appComponent.e();
    }

    /**
     * The avatar URL is loaded into mAvatar through imageLoader, using the item view's context.
     */
    @Override
    public void a(UserTemp data, int position) {
        mName.setText(data.getLogin());
        imageLoader.a(itemView.getContext(), com.jess.arms.http.imageloader.glide.h.r().a(data.getAvatarUrl()).a(mAvatar).a());
    }

    /**
     * The imageLoader call uses appComponent and mAvatar, so it must run before those fields are
     * set to null; reversing the order would throw NullPointerException.
     */
    @Override
    protected void a() {
        imageLoader.b(appComponent.a(), com.jess.arms.http.imageloader.glide.h.r().a(new ImageView[]{mAvatar}).a());
        mAvatar = null;
        mName = null;
        appComponent = null;
        imageLoader = null;
    }

}
