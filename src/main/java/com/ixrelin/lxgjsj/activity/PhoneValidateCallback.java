/*
 * Handles the reply to a verification code request on the phone change screen.
 */
package com.ixrelin.lxgjsj.activity;

import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Result;
import com.ixrelin.lxgjsj.network.ResultCallback;

class PhoneValidateCallback extends ResultCallback {
    final XiuGaiPhoneActivity activity;

    PhoneValidateCallback(XiuGaiPhoneActivity xiuGaiPhoneActivity) {
        this.activity = xiuGaiPhoneActivity;
    }

    @Override
    public void onStart() {
        this.activity.progressDialog.show();
    }

    @Override
    public void onSuccess(String response) {
        Result result = this.activity.gson.fromJson(response, Result.class);
        if (result.getResult() == 1) {
            this.activity.progressDialog.dismiss();
            // On result 1 the code from the reply is kept in the activity's validateCode, and
            // nothing is shown to the user.
            this.activity.validateCode = result.getValidateCode();
            return;
        }
        this.activity.progressDialog.dismiss();
        // Failures show the server's own msg text rather than a fixed string.
        this.activity.showToast(result.getMsg());
    }

    @Override
    public void onError(String error) {
        this.activity.progressDialog.dismiss();
        this.activity.showToast(R.string.network_error);
        Log.e("onSuccess::", error);
    }
}
