/*
 * Handles the reply to a password change. onStart creates a progress dialog that cannot be
 * cancelled and shows it. On result 1 it toasts success, calls ActivityStack.finishAll, and then
 * starts LoginActivity so the user signs in with the new password. Any other result shows the
 * server's message, and a network error shows the network error string.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Result;
import com.ixrelin.lxgjsj.network.ActivityStack;
import com.ixrelin.lxgjsj.network.ResultCallback;

class SettingPswCallback extends ResultCallback {
    SettingPswCallback(SettingPswActivity activity) {
        this.activity = activity;
    }

    final SettingPswActivity activity;

    @Override
    public void onStart() {
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("正在加载数据");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(String data) {
        Result result = activity.gson.fromJson(data, Result.class);
        // Only 1 counts as success; every other value, including 0, takes the message branch.
        if (result.getResult() == 1) {
            activity.progressDialog.dismiss();
            activity.showToast("修改成功");
            ActivityStack.finishAll(activity.context);
            Intent intent = new Intent(activity.context, LoginActivity.class);
            activity.startActivity(intent);
        } else {
            activity.progressDialog.dismiss();
            activity.showToast(result.getMsg());
        }
    }

    @Override
    public void onError(String exception) {
        activity.progressDialog.dismiss();
        activity.showToast(R.string.network_error);
        Log.e("onSuccess::", exception);
    }
}
