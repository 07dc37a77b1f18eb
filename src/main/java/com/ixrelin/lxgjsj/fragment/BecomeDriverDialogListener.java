/*
 * Positive-button handler of the not-yet-a-driver dialog that ReceiveOrderClickListener shows for
 * driver state 3, opening the driver application screen through the owning fragment.
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixrelin.lxgjsj.activity.ChengWeiActivity;

class BecomeDriverDialogListener implements DialogInterface.OnClickListener {
    final ReceiveOrderClickListener listener;

    BecomeDriverDialogListener(ReceiveOrderClickListener receiveOrderClickListener) {
        listener = receiveOrderClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        //成为司机
        Intent cweiIntent = new Intent(listener.adapter.context, ChengWeiActivity.class);
        // The button index is ignored, since only the positive button uses this listener.
        listener.adapter.fragment.startActivity(cweiIntent);
    }
}
