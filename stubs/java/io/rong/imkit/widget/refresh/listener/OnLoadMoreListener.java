// Stand-in for RongCloud IMKit's refresh-widget OnLoadMoreListener: called when a pull-up at the end is released past the trigger.
package io.rong.imkit.widget.refresh.listener;

import androidx.annotation.NonNull;

import io.rong.imkit.widget.refresh.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
