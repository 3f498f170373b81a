/*
 * Row holder for an order-menu entry. It shows a LayoutValue's title, its icon resource and a dot
 * marker that appears only when the entry has messages. The constructor gets the AppComponent and
 * its image loader from the item view's context. onRelease nulls them along with the bound views.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.LayoutValue;

public class LayoutMeOrderItemHolder extends com.jess.arms.base.BaseHolder<LayoutValue> {
    private com.jess.arms.di.component.AppComponent appComponent;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;//图片管理器, 用于加载图片的管理类

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_msg_point)
    View tvMsgPoint;

    public LayoutMeOrderItemHolder(View itemView) {
        super(itemView);
        appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public void setData(LayoutValue data, int position) {
        tvName.setText(data.getTitle());
        // getIcon() is used as a drawable resource id, so it must name a valid resource.
        ivIcon.setImageResource(data.getIcon());
        // Any non-zero count, such as 3 or even a negative value, shows the dot. Only exactly 0
        // hides it.
        if (data.getMessageNum() != 0) {
            tvMsgPoint.setVisibility(View.VISIBLE);
        } else {
            tvMsgPoint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRelease() {
        ivIcon = null;
        tvName = null;
        tvMsgPoint = null;
        appComponent = null;
        imageLoader = null;
    }

}
