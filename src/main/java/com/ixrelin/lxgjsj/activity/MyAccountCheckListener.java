/*
 * Dialog click handler that marks MyAccountActivity as resting, sets the avatar background to the
 * red checked drawable and calls switchRestState with 5.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.DialogInterface;

import com.ixrelin.lxgjsj.R;

class MyAccountCheckListener implements DialogInterface.OnClickListener {
    final MyAccountActivity activity;

    MyAccountCheckListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag and the avatar change are applied before switchRestState runs, whatever its
        // outcome.
        activity.resting = true;
        activity.avatarView.setBackgroundResource(R.drawable.circle_red_checked);
        activity.switchRestState(5);
    }
}
