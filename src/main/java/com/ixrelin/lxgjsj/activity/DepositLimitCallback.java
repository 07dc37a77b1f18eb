/*
 * Handles the deposit-config reply on PayDepositActivity. On result 1 it reads syscode.dmsm as the
 * deposit amount, shows it with a 元 suffix and opens balanceDialog when that amount exceeds the
 * stored balance. It has no onStart and dismisses a progress dialog it did not show.
 */
package com.ixrelin.lxgjsj.activity;

import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Result;
import com.ixrelin.lxgjsj.network.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class DepositLimitCallback extends ResultCallback {

    final PayDepositActivity activity;

    DepositLimitCallback(PayDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        final Result result = activity.gson.fromJson(json, Result.class);
        switch (result.getResult()) {
            case 0:
                activity.progressDialog.dismiss();
                activity.showToast(R.string.network_error);
                break;
            case 1:
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject jsonSyscode = jsonObject.getJSONObject("syscode");
                    // activity.amount stays a string; DepositPayClickListener later passes it to
                    // AlipayPayer.
                    activity.amount = jsonSyscode.getString("dmsm");
                    activity.depositText.setText(activity.amount + "元");
                    // Both strings are parsed as doubles, so activity.balance must already be set,
                    // as DepositBalanceCallback does. With amount 500 and balance 320.5 the dialog
                    // opens; equal values do not open it.
                    if (Double.valueOf(activity.amount) > Double.valueOf(activity.balance)) {
                        activity.balanceDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The dismiss sits after the try block, so it also runs when syscode or dmsm is
                // missing.
                activity.progressDialog.dismiss();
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
