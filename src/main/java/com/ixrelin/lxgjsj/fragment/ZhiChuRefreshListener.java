package com.ixrelin.lxgjsj.fragment;

import android.support.v4.widget.co;

/**
 * Pull-to-refresh here reloads records through loadRecordsPage.
 */
class ZhiChuRefreshListener implements co {
    final ZhiChuZhangDan fragment;

    ZhiChuRefreshListener(ZhiChuZhangDan f) {
        fragment = f;
    }

    @Override
    public void a() {
        fragment.loadRecordsPage();
    }
}
