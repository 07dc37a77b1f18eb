/*
 * Handles the reply to submitting driver details from the user info screen. The progress dialog
 * opens on start. Each outcome either closes the dialog with a toast or, for result 1 with user
 * type 1, hands off to queryDriverInfo.
 */
package com.ixrelin.lxgjsj.activity;

import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Result;
import com.ixrelin.lxgjsj.network.ResultCallback;

class DriverCommitCallback extends ResultCallback {
    final UserInfoActivity activity;

    DriverCommitCallback(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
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
                // For user type 1 the dialog stays open and queryDriverInfo continues the flow.
                // Every other type finishes here with the success toast.
                if (this.activity.user.getDriver().getUserType() == 1) {
                    this.activity.queryDriverInfo();
                    return;
                }
                this.activity.progressDialog.dismiss();
                this.activity.showToast("头像修改成功");
                return;
            case 2:
                this.activity.progressDialog.dismiss();
                this.activity.showToast(R.string.network_error);
                return;
            case 3:
                this.activity.progressDialog.dismiss();
                this.activity.showToast(R.string.network_error);
                return;
            default:
                // Unknown result codes close the dialog without showing any message.
                this.activity.progressDialog.dismiss();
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
