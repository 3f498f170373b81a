/*
 * Row holder that shows a SopMallTile's category name. It colors the name by whether the row's
 * position equals the adapter's spanCount field. The SopClassAdapter is passed in so that each
 * bind reads its current spanCount.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.SopMallTile;
import com.solberen.carlifeuser.mvp.ui.adapter.SopClassAdapter;

public class SopClassItemHolder extends com.jess.arms.base.BaseHolder<SopMallTile> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private SopClassAdapter selector;

    public SopClassItemHolder(View itemView, SopClassAdapter selector) {
        super(itemView);
        this.selector = selector;
    }

    @Override
    public void setData(SopMallTile data, int position) {
        timber.log.Timber.d("setData " + selector.spanCount);
        tvTitle.setText(data.getCategoryName());
        // Only the row whose position equals spanCount gets c_3072E9. For example, with spanCount
        // 2, row 2 uses that color and every other row uses c_989898.
        if (selector.spanCount == position) {
            tvTitle.setTextColor(ContextCompat.getColor(tvTitle.getContext(), R.color.c_3072E9));
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(tvTitle.getContext(), R.color.c_989898));
        }
    }

    @Override
    protected void onRelease() {
        tvTitle = null;
    }

}
