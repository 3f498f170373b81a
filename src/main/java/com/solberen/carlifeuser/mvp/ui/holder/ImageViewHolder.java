/*
 * Wraps an item view that must itself be an ImageView and exposes it as the imageView field.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageViewHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView;
    }
    public ImageView imageView;
}
