/*
 * Starts a reload of the used car data through the activity's loadData each time the user pulls
 * the list down.
 */
package com.ixrelin.lxgjsj.activity;

class UsedDealRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
    final UsedDealActivity activity;

    UsedDealRefreshListener(UsedDealActivity usedDealActivity) {
        this.activity = usedDealActivity;
    }

    @Override
    public void onRefresh() {
        this.activity.loadData();
    }
}
