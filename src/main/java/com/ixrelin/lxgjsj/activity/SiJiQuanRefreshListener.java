/*
 * Ends a swipe-to-refresh gesture at once by turning the indicator off, without reloading
 * anything.
 */
package com.ixrelin.lxgjsj.activity;

class SiJiQuanRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
    SiJiQuanRefreshListener(SiJiQuanActivity activity) {
        this.activity = activity;
    }

    final SiJiQuanActivity activity;

    @Override
    public void onRefresh() {
        activity.refreshLayout.setRefreshing(false);
    }

}
