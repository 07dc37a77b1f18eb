/*
 * Dialog click listener that takes no action, so for an AlertDialog button the dialog's default
 * dismissal is all that happens.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.DialogInterface;

class HomeEmptyClickListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    HomeEmptyClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
