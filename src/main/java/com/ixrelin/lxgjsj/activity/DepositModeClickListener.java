/*
 * Dialog handler that calls activity.payDeposit with 2 when the driver's userType is 1 and with 0
 * otherwise, the same digits the deposit oid prefixes use.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.DialogInterface;

class DepositModeClickListener implements DialogInterface.OnClickListener {

    final PayDepositActivity activity;

    DepositModeClickListener(PayDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.user.getDriver().getUserType() == 1) {
            activity.payDeposit(2);
        } else {
            activity.payDeposit(0);
        }
    }
}
