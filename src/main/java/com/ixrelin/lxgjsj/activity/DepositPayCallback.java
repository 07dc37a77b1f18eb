/*
 * Handles the deposit-payment reply on PayDepositActivity. It shows the progress dialog on start
 * and dismisses it for result codes 0 to 3 and on error.
 */
package com.ixrelin.lxgjsj.activity;

import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Result;
import com.ixrelin.lxgjsj.network.ResultCallback;

class DepositPayCallback extends ResultCallback {

    final PayDepositActivity activity;

    DepositPayCallback(PayDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(String json) {
        final Result result = activity.gson.fromJson(json, Result.class);
        switch (result.getResult()) {
            case 0:
                activity.progressDialog.dismiss();
                activity.showToast(R.string.network_error);
                break;
            // Success shows a toast and then finishes the activity, closing the deposit screen.
            case 1:
                activity.progressDialog.dismiss();
                activity.showToast("支付成功");
                activity.finish();
                break;
            // Code 2 shows its own message and leaves the screen open instead of finishing.
            case 2:
                activity.progressDialog.dismiss();
                activity.showToast("该订单已被接,请选择其他订单");
                break;
            case 3:
                activity.progressDialog.dismiss();
                activity.showToast(R.string.network_error);
                break;
        }
    }

    @Override
    public void onError(String json) {
        // onError receives the raw response text, which is logged after the toast.
        activity.progressDialog.dismiss();
        activity.showToast(R.string.network_error);
        Log.e("onError：：", json);
    }
}
