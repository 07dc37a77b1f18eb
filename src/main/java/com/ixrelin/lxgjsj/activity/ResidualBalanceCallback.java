/*
 * Loads the driver's balance for MyResidualActivity. onStart builds and shows a progress dialog
 * that neither back nor an outside touch can cancel. On result 1 the money field is saved as the
 * balance preference and shown. Result codes 0, 2 and 3, and onError, dismiss the dialog and show
 * the network-error toast.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Result;
import com.ixrelin.lxgjsj.network.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ResidualBalanceCallback extends ResultCallback {

    final MyResidualActivity activity;

    ResidualBalanceCallback(MyResidualActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("正在加载数据");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setCanceledOnTouchOutside(false);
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
            case 1:
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // money is read as a string and stored unchanged under the balance key, the
                    // same key and type that AccountInfoCallback and DepositBalanceCallback write.
                    String balance = jsonObject.getString("money");
                    SharedPreferences.Editor editor = activity.preferences.edit();
                    editor.putString("balance", balance);
                    editor.commit();
                    // The value is shown without the 元 suffix that DepositBalanceCallback adds.
                    activity.balanceView.setText(balance);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The dismiss sits after the try block, so a missing money field still closes the
                // dialog.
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
