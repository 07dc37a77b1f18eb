package com.ixrelin.lxgjsj.fragment;

import android.support.v4.widget.co;

/**
 * The pull-to-refresh callback a() reloads the order list.
 */
class YuYueRefreshListener implements co {
    final YuYueFragment fragment;

    YuYueRefreshListener(YuYueFragment f) {
        fragment = f;
    }

    @Override
    public void a() {
        fragment.refreshOrders();
    }
}
