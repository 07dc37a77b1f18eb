/*
 * First step of loading the withdrawal screen. onStart opens a progress dialog. On result 1,
 * onSuccess reads money from the raw JSON, saves it as balance, shows it, and then calls
 * loadBankList. The dialog stays open on that path, and TiXianBankListCallback dismisses it;
 * results 0, 2 and 3 and errors dismiss it here and toast.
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

class TiXianBalanceCallback extends ResultCallback {
    TiXianBalanceCallback(TiXianActivity activity) {
        this.activity = activity;
    }

    final TiXianActivity activity;

    @Override
    public void onStart() {
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("正在加载数据");
        activity.progressDialog.setCancelable(false);
        // Unlike the password dialogs, this one cannot be closed with back but can be closed by a
        // touch outside it.
        activity.progressDialog.setCanceledOnTouchOutside(true);
        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(String data) {
        Result result = activity.gson.fromJson(data, Result.class);
        switch (result.getResult()) {
            case 0:
                //失败
                activity.progressDialog.dismiss();
                activity.showToast(R.string.network_error);
                break;
            case 1:
                String money;
                //成功
                try {
                    // money is not read through the Result bean, so the same reply is parsed a
                    // second time with org.json.
                    JSONObject object = new JSONObject(data);
                    money = object.getString("money");
                    SharedPreferences.Editor editor = activity.preferences.edit();
                    editor.putString("balance", money);
                    editor.commit();

                    activity.balanceText.setText("可用金额 : " + money + " 元");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The bank list is requested only after a successful balance reply, so the two
                // loads always run in this order.
                activity.loadBankList();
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
