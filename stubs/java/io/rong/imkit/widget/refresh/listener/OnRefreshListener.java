// Stand-in for RongCloud IMKit's refresh-widget OnRefreshListener: called when a pull-down is released past the trigger.
package io.rong.imkit.widget.refresh.listener;

import androidx.annotation.NonNull;

import io.rong.imkit.widget.refresh.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
