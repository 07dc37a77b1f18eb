/*
 * Drives the request for a verification code on the password retrieval screen. onStart builds a
 * fresh progress dialog that cannot be cancelled and stores it on the activity, and both onSuccess
 * and onError dismiss it. Result 1 saves the returned validate code in activity.yzm; any other
 * result shows the server's own message, and a network failure shows the network error string.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Result;
import com.ixrelin.lxgjsj.network.ResultCallback;

class RetrievePswCallback extends ResultCallback {
    RetrievePswCallback(RetrievePswActivity activity) {
        this.activity = activity;
    }

    final RetrievePswActivity activity;

    @Override
    public void onStart() {
        // A new dialog replaces the activity's reference on each request, so the later dismiss
        // calls act on this one.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("正在获取验证码");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.show();

    }

    @Override
    public void onSuccess(String string) {
        Result result = activity.gson.fromJson(string, Result.class);
        switch (result.getResult()) {
            case 1:
                activity.progressDialog.dismiss();
                activity.yzm = result.getValidateCode();
                break;
            default:
                activity.progressDialog.dismiss();
                activity.showToast(result.getMsg());
                break;
        }
    }

    @Override
    public void onError(String exception) {
        activity.progressDialog.dismiss();
        activity.showToast(R.string.network_error);
        Log.e("onSuccess::", exception);
    }
}
