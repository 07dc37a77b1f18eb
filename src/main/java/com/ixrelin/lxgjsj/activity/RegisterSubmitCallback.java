/*
 * Handles the registration submit reply for RegisterActivity: result code 1 toasts success and
 * finishes the screen, any other code toasts the server's msg, and transport errors toast the
 * network error.
 */
package com.ixrelin.lxgjsj.activity;

import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Result;
import com.ixrelin.lxgjsj.network.ResultCallback;

/**
 * 注册界面最下面点击提交按钮
 */
class RegisterSubmitCallback extends ResultCallback {
    final RegisterActivity activity;

    RegisterSubmitCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // The dialog shown here is dismissed on every outcome below before any toast appears.
        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(String s) {
        Result result = activity.gson.fromJson(s, Result.class);
        if (result.getResult() == 1) {
            activity.progressDialog.dismiss();
            activity.showToast("注册成功");
            activity.finish();
        } else {
            activity.progressDialog.dismiss();
            activity.showToast(result.getMsg());
        }
    }

    @Override
    public void onError(String s) {
        activity.progressDialog.dismiss();
        activity.showToast(R.string.network_error);
        Log.e("onSuccess::", s);
    }
}
