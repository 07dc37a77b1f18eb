/*
 * Click handler that does nothing beyond the dialog's own handling of the click.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final GuanYuActivity activity;

    DialogCancelListener(GuanYuActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
