/*
 * Builds an order id from a prefix digit, the driver's did and the current time in milliseconds,
 * then hands it with the deposit amount to an AlipayPayer.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.DialogInterface;
import android.util.Log;

import com.ixrelin.lxgjsj.crypto.AlipayPayer;

/**
 * Starts an Alipay payment of the deposit held in activity.amount.
 */
class DepositPayClickListener implements DialogInterface.OnClickListener {

    final PayDepositActivity activity;

    DepositPayClickListener(PayDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The prefix follows the same rule as in DepositBankPayClickListener, 2 for userType 1 and
        // 0 otherwise; both branches pass 0 as AlipayPayer's third argument.
        if (activity.user.getDriver().getUserType() == 1) {
            String oid = "2" + activity.user.getDriver().getDid() + System.currentTimeMillis();
            AlipayPayer payZFB = new AlipayPayer(activity, oid, 0);
            Log.e("oid", oid);
            payZFB.pay("行程押金", "旅行管家行程押金", activity.amount);
        } else {
            String oid = "0" + activity.user.getDriver().getDid() + System.currentTimeMillis();
            AlipayPayer payZFB = new AlipayPayer(activity, oid, 0);
            Log.e("oid", oid);
            payZFB.pay("行程押金", "旅行管家行程押金", activity.amount);
        }
    }
}
