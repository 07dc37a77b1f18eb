/*
 * Opens BankPayActivity for a result with request code 100. It passes an oid extra built from a
 * prefix digit, the driver's did and the current time in milliseconds.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.DialogInterface;
import android.content.Intent;

class DepositBankPayClickListener implements DialogInterface.OnClickListener {

    final PayDepositActivity activity;

    DepositBankPayClickListener(PayDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // userType 1 gets prefix 2 and any other type gets prefix 0; for did 15 at time 987654 ms
        // the oid is 215987654.
        if (activity.user.getDriver().getUserType() == 1) {
            Intent intent = new Intent(activity.context, BankPayActivity.class);
            intent.putExtra("oid", "2" + activity.user.getDriver().getDid() + System.currentTimeMillis());
            activity.startActivityForResult(intent, 100);
        } else {
            Intent intent = new Intent(activity.context, BankPayActivity.class);
            intent.putExtra("oid", "0" + activity.user.getDriver().getDid() + System.currentTimeMillis());
            activity.startActivityForResult(intent, 100);
        }
    }
}
