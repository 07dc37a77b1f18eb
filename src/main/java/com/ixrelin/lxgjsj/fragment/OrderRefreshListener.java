package com.ixrelin.lxgjsj.fragment;

import android.support.v4.widget.co;

/**
 * Pull-to-refresh callback; a refresh reloads the driver info.
 */
class OrderRefreshListener implements co {

    final MyWeiJieOrderFragment fragment;

    OrderRefreshListener(MyWeiJieOrderFragment myWeiJieOrderFragment) {
        fragment = myWeiJieOrderFragment;
    }

    @Override
    public void a() {
        fragment.loadDriverInfo();
    }
}
