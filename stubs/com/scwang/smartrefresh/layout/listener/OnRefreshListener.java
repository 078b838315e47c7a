// Stand-in for SmartRefreshLayout's refresh listener.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshListener {
    void onRefresh();
}
