/*
 * Handles the reply to a registration request made from LoginActivity. Result 1 dismisses the
 * login progress dialog, shows a success toast, opens HomeActivity and finishes the login screen.
 * Any other result, or an error, only dismisses the dialog.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.Intent;
import android.util.Log;

import com.ixrelin.lxgjsj.bean.Result;
import com.ixrelin.lxgjsj.network.ResultCallback;

/**
 * It does not override onStart and only dismisses the activity's existing progressDialog.
 */
class RegistrationIdCallback extends ResultCallback {
    final LoginActivity activity;

    RegistrationIdCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        Result result = activity.gson.fromJson(response, Result.class);
        if (result.getResult() == 1) {
            activity.progressDialog.dismiss();
            activity.showToast("登陆成功");
            Intent intent = new Intent(activity.context, HomeActivity.class);
            activity.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            activity.finish();
        } else {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onError(String error) {
        activity.progressDialog.dismiss();
        Log.e("commitRegistrationID onError::", error);
    }
}
