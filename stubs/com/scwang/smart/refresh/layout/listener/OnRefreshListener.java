// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh, not served): told when the user has
// pulled the layout down to refresh.
package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
