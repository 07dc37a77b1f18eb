/*
 * Hands each swipe-to-refresh gesture on JiShiFragment to the owner's reloadOrders method.
 */
package com.ixrelin.lxgjsj.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class JiShiRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    final JiShiFragment owner;

    JiShiRefreshListener(JiShiFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.reloadOrders();
    }
}
