/*
 * Answers a swipe-to-refresh on PingLunActivity by stopping the spinner at once, without loading
 * anything.
 */
package com.ixrelin.lxgjsj.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class PingLunRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PingLunActivity activity;

    PingLunRefreshListener(PingLunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshLayout.setRefreshing(false);
    }
}
