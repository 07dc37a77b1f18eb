package com.ixrelin.lxgjsj.activity;

import android.support.v4.widget.co;

class PingLunRefreshListener implements co {
    final PingLunActivity activity;

    PingLunRefreshListener(PingLunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }
}
