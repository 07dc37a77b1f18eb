/*
 * Handles the verification-code request of RegisterActivity: on result code 1 the code returned by
 * the server is kept in the activity's yzm field, and otherwise the server message is toasted.
 */
package com.ixrelin.lxgjsj.activity;

import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Result;
import com.ixrelin.lxgjsj.network.ResultCallback;

/**
 * 点击获取验证码之后回调
 */
class RegisterCodeCallback extends ResultCallback {
    final RegisterActivity activity;

    RegisterCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(String s) {
        Result result = activity.gson.fromJson(s, Result.class);
        if (result.getResult() == 1) {
            activity.progressDialog.dismiss();
            // Nothing is shown to the user on success; only yzm changes.
            activity.yzm = result.getValidateCode();// 得到验证码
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
