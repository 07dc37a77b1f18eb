/*
 * Closes ChengWeiNextActivity, reached through the owning CommitDriverCallback, when the
 * confirmation dialog's button is tapped.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.DialogInterface;

class CommitDriverDialogListener implements DialogInterface.OnClickListener {
    final CommitDriverCallback callback;

    CommitDriverDialogListener(CommitDriverCallback callback){
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.activity.finish();          //返回上个页面
    }
}
