package com.ixrelin.lxgjsj.fragment;

import android.view.View;

/**
 * Tapping the empty or error layout reloads the orders behind the progress dialog.
 */
class YuYueRefreshClickListener implements View.OnClickListener {
    final YuYueFragment fragment;

    YuYueRefreshClickListener(YuYueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadOrders();
    }
}
