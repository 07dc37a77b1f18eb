/*
 * Handles the reply to the pay-now request of PayOrderActivity, with the progress dialog shown
 * when the call starts. Result code 1 toasts success and finishes the activity without setting a
 * result code. Codes 0, 2 and 3 and transport errors show the network error toast.
 */
package com.ixrelin.lxgjsj.activity;

import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Result;
import com.ixrelin.lxgjsj.network.ResultCallback;

/**
 * 点击立即支付之后回调
 */
class PayOrderResultCallback extends ResultCallback {
    final PayOrderActivity activity;

    PayOrderResultCallback(PayOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(String s) {
        Result result = activity.gson.fromJson(s, Result.class);
        // A result value other than 0 to 3 matches no case, so nothing is dismissed or shown.
        switch (result.getResult()) {
            case 0:
                activity.progressDialog.dismiss();
                activity.showToast(R.string.network_error);
                break;
            case 1:
                activity.progressDialog.dismiss();
                activity.showToast("支付成功");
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
    public void onError(String s) {
        activity.progressDialog.dismiss();
        activity.showToast(R.string.network_error);
        Log.e("onError：：", s);
    }
}
