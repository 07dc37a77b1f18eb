/*
 * Opens MessageInfoActivity for a tapped row and passes the matching element of activity.messages
 * as the mid extra.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

    final MyMessagActivity activity;

    MessageItemClickListener(MyMessagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.messages directly, so that list must stay in the same order as
        // the rows shown.
        Intent intent = new Intent(activity.context, MessageInfoActivity.class);
        intent.putExtra("mid", activity.messages.get(position));
        activity.startActivity(intent);
    }
}
