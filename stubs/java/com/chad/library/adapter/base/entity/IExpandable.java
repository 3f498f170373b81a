/* Stand-in for BaseRecyclerViewAdapterHelper 2.x IExpandable, written for this project: an item whose sub items the adapter's expand/collapse insert and remove. */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
