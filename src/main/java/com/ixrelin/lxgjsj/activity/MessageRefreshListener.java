package com.ixrelin.lxgjsj.activity;

import android.support.v4.widget.co;

/**
 * Pull-to-refresh hook that starts a message reload.
 */
class MessageRefreshListener implements co {

    final MyMessagActivity activity;

    MessageRefreshListener(MyMessagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.refreshMessages();
    }
}
