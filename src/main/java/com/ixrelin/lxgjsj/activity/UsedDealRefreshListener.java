package com.ixrelin.lxgjsj.activity;

class UsedDealRefreshListener implements android.support.v4.widget.co {
    final UsedDealActivity activity;

    UsedDealRefreshListener(UsedDealActivity usedDealActivity) {
        this.activity = usedDealActivity;
    }

    @Override
    public void a() {
        this.activity.loadData();
    }
}
