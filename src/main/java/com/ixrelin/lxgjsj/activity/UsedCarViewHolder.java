/*
 * Holds one list row's image view and three text views so that a recycled row can be refilled
 * without looking its views up again.
 */
package com.ixrelin.lxgjsj.activity;

import android.widget.ImageView;
import android.widget.TextView;

class UsedCarViewHolder {
    public ImageView image;
    public TextView money;
    public TextView msg;
    final UsedDealActivity activity;
    public TextView title;

    UsedCarViewHolder(UsedDealActivity usedDealActivity) {
        this.activity = usedDealActivity;
    }
}
