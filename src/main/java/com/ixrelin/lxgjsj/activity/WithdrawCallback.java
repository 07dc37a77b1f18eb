/*
 * Handles the reply to a request made from TiXianActivity. onStart builds and shows a new progress
 * dialog. Result 1 shows a success toast and calls refreshData before closing the dialog. Results
 * 0, 2 and 3, and errors, close the dialog and show the network error toast.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Result;
import com.ixrelin.lxgjsj.network.ResultCallback;

class WithdrawCallback extends ResultCallback {
    final TiXianActivity activity;

    WithdrawCallback(TiXianActivity tiXianActivity) {
        this.activity = tiXianActivity;
    }

    @Override
    public void onStart() {
        // A new dialog replaces the activity's previous one for each request; the branches below
        // dismiss this one.
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setMessage("正在加载数据");
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.setCanceledOnTouchOutside(true);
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
                this.activity.showToast("删除账户成功");
                // refreshData is called before dismiss, so the dialog is still showing when the
                // refresh begins.
                this.activity.refreshData();
                this.activity.progressDialog.dismiss();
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
                return;
        }
    }

    @Override
    public void onError(String error) {
        this.activity.progressDialog.dismiss();
        this.activity.showToast(R.string.network_error);
        Log.e("onError：：", error);
    }
}
