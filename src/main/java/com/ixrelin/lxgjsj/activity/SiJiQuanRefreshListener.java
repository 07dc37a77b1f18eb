package com.ixrelin.lxgjsj.activity;

class SiJiQuanRefreshListener implements android.support.v4.widget.co {
    SiJiQuanRefreshListener(SiJiQuanActivity activity) {
        this.activity = activity;
    }

    final SiJiQuanActivity activity;

    @Override
    public void a() {

    }

}
