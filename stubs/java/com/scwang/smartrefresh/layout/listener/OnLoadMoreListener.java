/* Stand-in for SmartRefreshLayout 1.x OnLoadMoreListener (com.scwang.smartrefresh.layout.listener), written for this project: told when the layout starts loading more. */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
