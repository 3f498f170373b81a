/*
 * Row holder for a tools-menu entry that shows a LayoutValue's title and icon resource. The
 * constructor takes the AppComponent and its image loader from the item view's context. onRelease
 * nulls them together with the bound views.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.LayoutValue;

public class LayoutMeToolsItemHolder extends com.jess.arms.base.BaseHolder<LayoutValue> {
    private com.jess.arms.di.component.AppComponent appComponent;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;//图片管理器, 用于加载图片的管理类

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;

    public LayoutMeToolsItemHolder(View itemView) {
        super(itemView);
        appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public void setData(LayoutValue data, int position) {
        tvName.setText(data.getTitle());
        // The icon is set straight from a resource id, so no image-loader request is made here.
        ivIcon.setImageResource(data.getIcon());
    }

    @Override
    protected void onRelease() {
        ivIcon = null;
        tvName = null;
        appComponent = null;
        imageLoader = null;
    }

}
