/*
 * Links a SwipeRefreshLayout to a ZhiChuZhangDan: each pull is passed on to that instance, which
 * is held for the listener's whole lifetime.
 */
package com.ixrelin.lxgjsj.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh here reloads records through refreshRecords.
 */
class ZhiChuRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ZhiChuZhangDan fragment;

    ZhiChuRefreshListener(ZhiChuZhangDan fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshRecords();
    }
}
