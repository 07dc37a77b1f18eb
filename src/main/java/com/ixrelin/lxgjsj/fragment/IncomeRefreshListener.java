/*
 * Swipe gesture handler for the income list; it calls ShouRuZhangDan.refreshIncome each time the
 * user pulls down.
 */
package com.ixrelin.lxgjsj.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 描述：下拉刷新，刷新收入
 */

class IncomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ShouRuZhangDan fragment;

    IncomeRefreshListener(ShouRuZhangDan fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshIncome();
    }
}
