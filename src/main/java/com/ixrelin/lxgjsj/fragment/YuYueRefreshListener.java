/*
 * Passes pull gestures from a SwipeRefreshLayout to the YuYueFragment it was built with; the
 * listener keeps no state besides that reference.
 */
package com.ixrelin.lxgjsj.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * The pull-to-refresh callback onRefresh() reloads the order list.
 */
class YuYueRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final YuYueFragment fragment;

    YuYueRefreshListener(YuYueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshOrders();
    }
}
