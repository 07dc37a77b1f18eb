/*
 * Positive-button handler of the resting-state dialog shown for driver state 5, sending the driver
 * to the account screen, which is started through the fragment.
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixrelin.lxgjsj.activity.MyAccountActivity;

class ChangeStatusDialogListener implements DialogInterface.OnClickListener {
    final ReceiveOrderClickListener listener;

    ChangeStatusDialogListener(ReceiveOrderClickListener receiveOrderClickListener) {
        listener = receiveOrderClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        //去修改状态
        Intent accountIntent = new Intent(listener.adapter.context, MyAccountActivity.class);
        // Neither the dialog nor the row position is read, so this behaves the same for every row.
        listener.adapter.fragment.startActivity(accountIntent);
    }
}
