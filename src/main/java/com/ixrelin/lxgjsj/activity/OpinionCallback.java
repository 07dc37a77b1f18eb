/*
 * Handles the reply to a feedback submission. onStart builds a new progress dialog on the
 * activity. onSuccess closes the screen with a thank-you toast, but only for result 1.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Result;
import com.ixrelin.lxgjsj.network.ResultCallback;

class OpinionCallback extends ResultCallback {
    final YiJianActivity activity;

    OpinionCallback(YiJianActivity yiJianActivity) {
        this.activity = yiJianActivity;
    }

    @Override
    public void onStart() {
        // Each request replaces the activity's dialog with a new one, and that new dialog is the
        // one onSuccess and onError dismiss.
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setMessage("正在加载数据");
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.setCanceledOnTouchOutside(true);
        this.activity.progressDialog.show();
    }

    @Override
    public void onSuccess(String response) {
        Log.e("data::", response);
        Result result = this.activity.gson.fromJson(response, Result.class);
        // Any other result, including 0, shows the network error toast and keeps the screen open.
        if (result.getResult() == 1) {
            this.activity.showToast("感谢您的宝贵意见");
            this.activity.progressDialog.dismiss();
            this.activity.finish();
            return;
        }
        this.activity.showToast(R.string.network_error);
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onError(String error) {
        this.activity.showToast(R.string.network_error);
        this.activity.progressDialog.dismiss();
        Log.e("onError：：", error);
    }
}
