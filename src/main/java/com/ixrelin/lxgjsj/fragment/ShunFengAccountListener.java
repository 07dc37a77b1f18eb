/*
 * Handles the positive button of the state-5 dialog built by ShunFengAcceptListener. It starts
 * MyAccountActivity from the adapter's fragment, using the adapter's context, and ignores which
 * button index was reported.
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixrelin.lxgjsj.activity.MyAccountActivity;

class ShunFengAccountListener implements DialogInterface.OnClickListener {
    final ShunFengAcceptListener parent;
    ShunFengAccountListener(ShunFengAcceptListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(parent.adapter.context, MyAccountActivity.class);
        parent.adapter.fragment.startActivity(intent);
    }
}
