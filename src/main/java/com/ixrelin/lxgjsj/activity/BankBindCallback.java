/*
 * Handles the reply to adding an Alipay account while payment accounts are being bound. Success is
 * recorded in the activity's alipayAddOk flag. Only when bankAddOk is also set does it go on to
 * request the bank binding, using the bank id from this reply. Every failure clears the flag,
 * closes the progress dialog and shows a toast.
 */
package com.ixrelin.lxgjsj.activity;

import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Bank;
import com.ixrelin.lxgjsj.network.ResultCallback;

class BankBindCallback extends ResultCallback {
    final BindAccountActivity activity;

    BankBindCallback(BindAccountActivity bindAccountActivity) {
        this.activity = bindAccountActivity;
    }

    @Override
    public void onStart() {
        // The dialog is shown here only when the bank option is off and the Alipay option is on.
        // The non-short-circuit & evaluates both operands, which gives the same result as && for
        // plain booleans.
        if (!this.activity.bankChecked & this.activity.alipayChecked) {
            this.activity.progressDialog.show();
            Log.e("pDialog.show()::", "3");
        }
    }

    @Override
    public void onSuccess(String response) {
        Bank bank = this.activity.gson.fromJson(response, Bank.class);
        switch (bank.getResult()) {
            case 0:
                this.activity.alipayAddOk = false;
                this.activity.progressDialog.dismiss();
                this.activity.showToast(R.string.network_error);
                return;
            case 1:
                this.activity.alipayAddOk = true;
                // Both flags must be true before the bank binding request is sent with the id
                // taken from this reply.
                if (this.activity.alipayAddOk & this.activity.bankAddOk) {
                    this.activity.requestBindBank(bank.getBank().getBankid());
                    return;
                }
                return;
            case 2:
                this.activity.alipayAddOk = false;
                this.activity.progressDialog.dismiss();
                // Result 2 is the only failure with its own message; the flag is cleared so a
                // later attempt starts from false.
                this.activity.showToast("支付宝账户已存在,不可以重复绑定");
                return;
            case 3:
                this.activity.alipayAddOk = false;
                this.activity.progressDialog.dismiss();
                this.activity.showToast(R.string.network_error);
                return;
            default:
                return;
        }
    }

    @Override
    public void onError(String error) {
        this.activity.alipayAddOk = false;
        this.activity.progressDialog.dismiss();
        this.activity.showToast(R.string.network_error);
        Log.e("onError：：", error);
    }
}
