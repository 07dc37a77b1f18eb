/*
 * Passes each swipe-to-refresh gesture on CompleteOrderFragment straight to the owner's
 * reloadOrders method and keeps no state.
 */
package com.ixrelin.lxgjsj.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class CompleteOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CompleteOrderFragment owner;

    CompleteOrderRefreshListener(CompleteOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.reloadOrders();
    }
}
