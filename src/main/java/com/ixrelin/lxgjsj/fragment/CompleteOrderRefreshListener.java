package com.ixrelin.lxgjsj.fragment;

import android.support.v4.widget.co;

/**
 * Pull-to-refresh gesture handler. It reloads completed orders without showing the progress
 * dialog.
 */
class CompleteOrderRefreshListener implements co {
    final CompleteOrderFragment owner;

    CompleteOrderRefreshListener(CompleteOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.reloadOrders();
    }
}
