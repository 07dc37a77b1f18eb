/*
 * Click handler on MyMessagActivity that reloads the message list through activity.loadMessages().
 */
package com.ixrelin.lxgjsj.activity;

import android.view.View;

class MessageButtonClickListener implements View.OnClickListener {

    final MyMessagActivity activity;

    MessageButtonClickListener(MyMessagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadMessages();
    }
}
