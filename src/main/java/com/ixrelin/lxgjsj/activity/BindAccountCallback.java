/*
 * Handles the server reply to adding a bank account while binding withdrawal accounts, and tracks
 * the outcome in the activity's bankAddOk flag alongside its shared progress dialog. onStart opens
 * the dialog when the bank option is checked. onSuccess parses the reply into Bank, and on result
 * 1 asks the activity to bind that bank id, but only once the alipay add has also succeeded.
 * Results 0, 2 and 3 and onError clear bankAddOk, dismiss the dialog and toast.
 */
package com.ixrelin.lxgjsj.activity;

import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Bank;
import com.ixrelin.lxgjsj.network.ResultCallback;

class BindAccountCallback extends ResultCallback {
    BindAccountCallback(BindAccountActivity activity) {
        this.activity = activity;
    }

    final BindAccountActivity activity;

    @Override
    public void onStart() {
        // Both branches show the dialog whenever bankChecked is true, whatever alipayChecked is;
        // with bankChecked false no dialog is shown. The single & on booleans evaluates both sides
        // but gives the same result as &&.
        if ((activity.bankChecked) & !activity.alipayChecked) {
            activity.progressDialog.show();
            Log.e("pDialog.show()::", "1");
        } else if ((activity.bankChecked) & (activity.alipayChecked)) {
            activity.progressDialog.show();
            Log.e("pDialog.show()::", "2");
        }
    }

    @Override
    public void onSuccess(String data) {
        Log.e("data::", data);
        Bank bank = activity.gson.fromJson(data, Bank.class);
        // Result values other than 0 to 3 match no case, so the flags and the dialog are left as
        // they are.
        switch (bank.getResult()) {
            case 0:
                //失败
                activity.bankAddOk = false;
                activity.progressDialog.dismiss();
                activity.showToast(R.string.network_error);
                break;
            case 1:
                activity.bankAddOk = true;
                // bankAddOk was just set, so this depends only on alipayAddOk; if the alipay add
                // has not succeeded yet, nothing is requested here and the dialog stays open.
                if (activity.bankAddOk & activity.alipayAddOk) {
                    activity.requestBindBank(bank.getBank().getBankid());
                }
                break;
            case 2:
                //银行账户已存在,不可以重复绑定
                activity.bankAddOk = false;
                activity.progressDialog.dismiss();
                activity.showToast("银行账户已存在,不可以重复绑定");
                break;
            case 3:
                activity.bankAddOk = false;
                activity.progressDialog.dismiss();
                activity.showToast(R.string.network_error);
                break;
        }
    }

    @Override
    public void onError(String exception) {
        activity.bankAddOk = false;
        activity.progressDialog.dismiss();
        activity.showToast(R.string.network_error);
        Log.e("onError：：", exception);
    }
}
