/*
 * Holds one comment row's date, user-name and comment TextViews for reuse by CommentListAdapter.
 */
package com.ixrelin.lxgjsj.activity;

import android.widget.TextView;

class CommentViewHolder {

    TextView date;

    TextView userName;

    TextView comment;

    final OrderInfoActivity activity;

    CommentViewHolder(OrderInfoActivity activity) {
        this.activity = activity;
    }
}
