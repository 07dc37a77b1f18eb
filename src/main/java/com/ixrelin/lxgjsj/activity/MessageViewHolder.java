/*
 * Caches one message row's title, content and date TextViews so MessageListAdapter can refill
 * recycled rows.
 */
package com.ixrelin.lxgjsj.activity;

import android.widget.TextView;

class MessageViewHolder {

    public TextView title;

    public TextView content;

    public TextView date;

    final MessageListAdapter adapter;

    MessageViewHolder(MessageListAdapter adapter) {
        this.adapter = adapter;
    }
}
