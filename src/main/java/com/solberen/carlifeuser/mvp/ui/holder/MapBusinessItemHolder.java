/*
 * Row holder that shows a Sort entry's title in tv_title. onRelease clears the bound view along
 * with the component and loader fields.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.Sort;

public class MapBusinessItemHolder extends com.jess.arms.base.BaseHolder<Sort> {
    private com.jess.arms.di.component.AppComponent appComponent;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;//图片管理器, 用于加载图片的管理类

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void setData(Sort data, int position) {
        tvTitle.setText(data.getTitle());
    }

    @Override
    protected void onRelease() {
        tvTitle = null;
        appComponent = null;
        imageLoader = null;
    }

    /**
     * The constructor is protected, so only code in this package or a subclass can create the
     * holder.
     */
    protected MapBusinessItemHolder(View itemView) {
        super(itemView);
    }

}
