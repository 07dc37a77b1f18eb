/*
 * Forwards each swipe-to-refresh gesture on AwaitOrderFragment to the owner's reloadOrders method
 * and keeps no state of its own.
 */
package com.ixrelin.lxgjsj.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class AwaitOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AwaitOrderFragment owner;

    AwaitOrderRefreshListener(AwaitOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.reloadOrders();
    }
}
