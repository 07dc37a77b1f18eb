/*
 * Dialog handler that calls activity.payOrder(2) for drivers whose userType is 1; for any other
 * type it shows a toast refusing the option and pays nothing.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.DialogInterface;

class PayOrderModeClickListener implements DialogInterface.OnClickListener {

    final PayOrderActivity activity;

    PayOrderModeClickListener(PayOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.user.getDriver().getUserType() == 1) {
            activity.payOrder(2);
        } else {
            activity.showToast("此功能未对普通用户开放，请选择其他支付方式");
        }
    }
}
