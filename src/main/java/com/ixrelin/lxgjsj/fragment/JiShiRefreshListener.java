package com.ixrelin.lxgjsj.fragment;

import android.support.v4.widget.co;

/**
 * Pull-to-refresh gesture handler. It reloads orders without a dialog.
 */
class JiShiRefreshListener implements co{
    final JiShiFragment owner;

    JiShiRefreshListener(JiShiFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.reloadOrders();
    }
}
