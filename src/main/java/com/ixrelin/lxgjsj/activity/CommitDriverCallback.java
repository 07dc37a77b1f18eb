/*
 * Completes the driver submission for ChengWeiNextActivity. On result code 1 it sets result code
 * 100, closes the progress dialog and shows a non-cancelable confirmation dialog whose button
 * finishes the activity. Other codes and errors close the dialog and show the network error toast.
 */
package com.ixrelin.lxgjsj.activity;

import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Result;
import com.ixrelin.lxgjsj.network.ResultCallback;

class CommitDriverCallback extends ResultCallback{

    final ChengWeiNextActivity activity;

    CommitDriverCallback(ChengWeiNextActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response){
        Result result = activity.gson.fromJson(response,Result.class);
        if (result.getResult()==1)
        {
            // setResult runs before the activity finishes, so the caller receives 100 once the
            // user taps the confirmation button.
            activity.setResult(100);
            activity.progressDialog.dismiss();
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
            builder.setTitle("提交成功，我们会尽快对您的信息进行审核");
            builder.setCancelable(false);
            builder.setPositiveButton("知道了",new CommitDriverDialogListener(this));
            builder.show();
        }
        else
        {
            activity.progressDialog.dismiss();
            activity.showToast(R.string.network_error);
        }
    }

    @Override
    public  void onError(String errorResult){
        activity.progressDialog.dismiss();
        activity.showToast(R.string.network_error);
        Log.e("commitDriver：", errorResult);
    }
}
