package com.ixrelin.lxgjsj.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 描述： 下拉刷新
 */

class YiJieOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MyYiJieOrderFragment fragment;

    YiJieOrderRefreshListener(MyYiJieOrderFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the orders; the spinner stops only
        // in a callback that calls setRefreshing(false).
        fragment.loadOrders();
    }
}
