/*
 * Handles the account-balance query for PayOrderActivity: the progress dialog shows when the
 * request starts, and the reply's result code decides between an error toast and reading the
 * balance. A successful balance is written into the activity field, saved under the "balance"
 * preference key and displayed with a yuan suffix.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.SharedPreferences;
import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Result;
import com.ixrelin.lxgjsj.network.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询账户余额回调
 */
class PayBalanceCallback extends ResultCallback {
    final PayOrderActivity activity;

    PayBalanceCallback(PayOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(String s) {
        Result result = activity.gson.fromJson(s, Result.class);
        // Codes 0, 2 and 3 all show the same network error; a code outside 0 to 3 matches no case
        // and does nothing.
        switch (result.getResult()) {
            case 0:
                activity.progressDialog.dismiss();
                activity.showToast(R.string.network_error);
                break;
            case 1:
                JSONObject object;
                try {
                    // The reply is parsed again as a raw JSONObject to read the "money" string, so
                    // "12.50" becomes the label "12.50元".
                    object = new JSONObject(s);
                    activity.balance = object.getString("money");
                    SharedPreferences.Editor edit = activity.preferences.edit();
                    edit.putString("balance", activity.balance);
                    // commit writes the preference synchronously before the label is updated.
                    edit.commit();
                    activity.balanceText.setText(activity.balance + "元");
                    activity.progressDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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
