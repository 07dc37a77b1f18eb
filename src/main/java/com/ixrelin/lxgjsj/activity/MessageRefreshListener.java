/*
 * Forwards a SwipeRefreshLayout pull on MyMessagActivity to activity.refreshMessages() and does no
 * other work.
 */
package com.ixrelin.lxgjsj.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class MessageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MyMessagActivity activity;

    MessageRefreshListener(MyMessagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshMessages();
    }
}
