/*
 * Connects a SwipeRefreshLayout pull gesture to MyWeiJieOrderFragment.loadOrders.
 */
package com.ixrelin.lxgjsj.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh callback; a refresh reloads the orders.
 */
class OrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MyWeiJieOrderFragment fragment;

    OrderRefreshListener(MyWeiJieOrderFragment myWeiJieOrderFragment) {
        fragment = myWeiJieOrderFragment;
    }

    @Override
    public void onRefresh() {
        // Nothing here clears the layout's refreshing indicator, so what loadOrders does decides
        // when the spinner stops.
        fragment.loadOrders();
    }
}
