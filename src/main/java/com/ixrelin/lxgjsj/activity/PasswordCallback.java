/*
 * Handles the reply to a password change. Result 1 closes the dialog, opens the login screen and
 * finishes the current one. Result 2 gets its own toast text, while results 0 and 3, and errors,
 * show the network error toast.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.Intent;
import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Result;
import com.ixrelin.lxgjsj.network.ResultCallback;

class PasswordCallback extends ResultCallback {
    final XiuGaiMinMaActivity activity;

    PasswordCallback(XiuGaiMinMaActivity xiuGaiMinMaActivity) {
        this.activity = xiuGaiMinMaActivity;
    }

    @Override
    public void onStart() {
        this.activity.progressDialog.show();
    }

    @Override
    public void onSuccess(String response) {
        Result result = this.activity.gson.fromJson(response, Result.class);
        switch (result.getResult()) {
            case 0:
                this.activity.progressDialog.dismiss();
                this.activity.showToast(R.string.network_error);
                return;
            case 1:
                this.activity.progressDialog.dismiss();
                this.activity.showToast("密码修改成功");
                // Calling finish after startActivity removes this screen, so pressing back on the
                // login screen does not return here.
                Intent intent = new Intent(this.activity.context, LoginActivity.class);
                this.activity.startActivity(intent);
                this.activity.finish();
                return;
            case 2:
                this.activity.progressDialog.dismiss();
                // Result 2 is the only code with its own message, and the screen stays open so the
                // entry can be made again.
                this.activity.showToast("旧密码错误");
                return;
            case 3:
                this.activity.progressDialog.dismiss();
                this.activity.showToast(R.string.network_error);
                return;
            default:
                return;
        }
    }

    @Override
    public void onError(String error) {
        this.activity.progressDialog.dismiss();
        this.activity.showToast(R.string.network_error);
        Log.e("commitDriver：", error);
    }
}
