/*
 * Handles the balance reply on PayDepositActivity. On result 1 it reads the money field, saves it
 * as the balance preference, shows it with a 元 suffix and then calls loadDepositConfig. Result
 * codes 0, 2 and 3, and onError, dismiss the progress dialog shown by onStart and show the
 * network-error toast.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.SharedPreferences;
import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Result;
import com.ixrelin.lxgjsj.network.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class DepositBalanceCallback extends ResultCallback {

    final PayDepositActivity activity;

    DepositBalanceCallback(PayDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(String json) {
        // Result supplies only the code; the money field is read separately with JSONObject from
        // the same raw json.
        final Result result = activity.gson.fromJson(json, Result.class);
        switch (result.getResult()) {
            case 0:
                activity.progressDialog.dismiss();
                activity.showToast(R.string.network_error);
                break;
            case 1:
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // activity.balance is kept as the raw string; DepositLimitCallback later
                    // parses it with Double.valueOf to compare it against the deposit amount.
                    activity.balance = jsonObject.getString("money");
                    SharedPreferences.Editor editor = activity.preferences.edit();
                    editor.putString("balance", activity.balance);
                    editor.commit();
                    activity.balanceText.setText(activity.balance + "元");
                    // The progress dialog is not dismissed in this branch, so it is still showing
                    // when loadDepositConfig runs.
                    activity.loadDepositConfig();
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
    public void onError(String json) {
        activity.progressDialog.dismiss();
        activity.showToast(R.string.network_error);
        Log.e("onError：：", json);
    }
}
