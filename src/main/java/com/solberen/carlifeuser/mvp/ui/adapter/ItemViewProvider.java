/*
 * Declares the four calls a scrolling view needs from its data: count, item at a position, create
 * a row, and bind an item to a row.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.view.View;

public interface ItemViewProvider<T> {
    public int getCount();

    public T getItem(int position);

    public void bindView(View view, T item);

    public View createView();
}
