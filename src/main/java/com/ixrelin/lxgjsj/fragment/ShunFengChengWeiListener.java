/*
 * Handles the positive button of the state-3 dialog built by ShunFengAcceptListener. It starts
 * ChengWeiActivity from the adapter's fragment with the adapter's context, ignoring the dialog and
 * button index passed in.
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixrelin.lxgjsj.activity.ChengWeiActivity;

class ShunFengChengWeiListener implements DialogInterface.OnClickListener {
    final ShunFengAcceptListener parent;
    ShunFengChengWeiListener(ShunFengAcceptListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(parent.adapter.context, ChengWeiActivity.class);
        parent.adapter.fragment.startActivity(intent);
    }
}
