/*
 * When the update prompt is confirmed, shows GuanYuActivity's downloadDialog first and then calls
 * downloadUpdate.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.DialogInterface;

class ConfirmUpdateListener implements DialogInterface.OnClickListener {

    final GuanYuActivity activity;

    ConfirmUpdateListener(GuanYuActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //确定更新
        activity.downloadDialog.show();
        activity.downloadUpdate();
    }
}
