package com.ixrelin.lxgjsj.fragment;

import android.view.View;

/**
 * Tapping the empty or error layout reloads the driver info instead of refreshing the orders.
 */
class YuYueRefreshClickListener implements View.OnClickListener {
    final YuYueFragment fragment;

    YuYueRefreshClickListener(YuYueFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.loadDriverInfo();
    }
}
