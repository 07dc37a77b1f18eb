/*
 * Handles the positive button of the state-5 dialog from YuYueAcceptListener. It opens
 * MyAccountActivity through the YuYueFragment's startActivity, and the dialog and button index
 * arguments go unused.
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixrelin.lxgjsj.activity.MyAccountActivity;

class YuYueAccountListener implements DialogInterface.OnClickListener {
    final YuYueAcceptListener parent;
    YuYueAccountListener(YuYueAcceptListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(parent.adapter.context, MyAccountActivity.class);
        parent.adapter.fragment.startActivity(intent);
    }
}
