/*
 * Handles the vehicle submission of ChengWeiNextActivity. It shows the progress dialog on start
 * and, on result code 1, goes on to activity.submitDriver() with the dialog still showing. Other
 * codes and errors dismiss the dialog and show an error toast.
 */
package com.ixrelin.lxgjsj.activity;

import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Result;
import com.ixrelin.lxgjsj.network.ResultCallback;

class CommitCarCallback extends ResultCallback{

    final ChengWeiNextActivity activity;

    CommitCarCallback(ChengWeiNextActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(String response){
        Result result = activity.gson.fromJson(response,Result.class);
        if (result.getResult()==1)
        {
            // The dialog is not dismissed on this path; CommitDriverCallback dismisses it in every
            // branch.
            activity.submitDriver();
        }
        else
        {
            activity.progressDialog.dismiss();
            activity.showToast(R.string.network_error);
        }
    }

    @Override
    public  void onError(String errorResult){
        super.onError(errorResult);
        activity.progressDialog.dismiss();
        activity.showToast("网络错误,请稍后重试");
        Log.e("commitCar：", errorResult);
    }
}
