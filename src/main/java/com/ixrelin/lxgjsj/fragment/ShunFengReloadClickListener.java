package com.ixrelin.lxgjsj.fragment;

import android.view.View;

/**
 * 描述：点击刷新
 */

class ShunFengReloadClickListener implements View.OnClickListener {
    final ShunFengFragment fragment;

    ShunFengReloadClickListener(ShunFengFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        // The retry tap calls loadOrders, the same entry point as the other refresh paths.
        fragment.loadOrders();
    }
}
