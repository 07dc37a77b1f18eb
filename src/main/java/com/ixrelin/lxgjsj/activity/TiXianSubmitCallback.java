/*
 * Handles the reply to a withdrawal request. onStart creates and shows a new progress dialog that
 * back cannot cancel but a touch outside can close. onSuccess logs the raw reply and parses it
 * into Result. Result 1 toasts success, dismisses the dialog and finishes TiXianActivity; results
 * 0, 2 and 3 and network errors dismiss the dialog and show the network error toast.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Result;
import com.ixrelin.lxgjsj.network.ResultCallback;

class TiXianSubmitCallback extends ResultCallback {
    TiXianSubmitCallback(TiXianActivity activity) {
        this.activity = activity;
    }

    final TiXianActivity activity;

    @Override
    public void onStart() {
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("正在加载数据");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setCanceledOnTouchOutside(true);
        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(String data) {
        Log.e("data::", data);
        Result result = activity.gson.fromJson(data, Result.class);
        // Values other than 0 to 3 match no case and leave the dialog showing.
        switch (result.getResult()) {
            case 0:
                //失败
                activity.progressDialog.dismiss();
                activity.showToast(R.string.network_error);
                break;
            case 1:
                //成功
                activity.showToast("提交申请成功");
                activity.progressDialog.dismiss();
                activity.finish();
                break;
            case 2:
                activity.progressDialog.dismiss();
                activity.showToast(R.string.network_error);
                break;
            case 3:
                activity.progressDialog.dismiss();
                activity.showToast(R.string.network_error);
                break;
        }
    }

    @Override
    public void onError(String exception) {
        activity.progressDialog.dismiss();
        activity.showToast(R.string.network_error);
        Log.e("onError：：", exception);
    }
}
