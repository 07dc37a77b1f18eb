/*
 * Handles the positive button of the state-3 dialog from YuYueAcceptListener. It opens
 * ChengWeiActivity through the YuYueFragment's startActivity, and the dialog and button index
 * arguments go unused.
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixrelin.lxgjsj.activity.ChengWeiActivity;

class YuYueChengWeiListener implements DialogInterface.OnClickListener{
    final YuYueAcceptListener parent;
    YuYueChengWeiListener(YuYueAcceptListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(parent.adapter.context, ChengWeiActivity.class);
        parent.adapter.fragment.startActivity(intent);
    }
}
