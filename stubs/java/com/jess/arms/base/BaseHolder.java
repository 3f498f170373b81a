/* Stand-in for MVPArms (com.jess.arms), written for this project: a ViewHolder bound with ButterKnife. */
package com.jess.arms.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    /** Binds the holder's @BindView fields from itemView. */
    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(T data, int position);

    /** Releases what the holder holds; does nothing unless overridden. */
    protected void onRelease() {
    }
}
