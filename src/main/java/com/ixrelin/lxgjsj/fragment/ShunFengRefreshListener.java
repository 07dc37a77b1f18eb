/*
 * Swipe gesture handler for ShunFengFragment; it calls refreshOrders each time the user pulls the
 * order list down.
 */
package com.ixrelin.lxgjsj.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 描述：下拉刷新，刷新订单
 */

class ShunFengRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ShunFengFragment fragment;

    ShunFengRefreshListener(ShunFengFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshOrders();
    }
}
