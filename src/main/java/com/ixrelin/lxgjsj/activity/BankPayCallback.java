/*
 * Handles the bank payment request for BankPayActivity. When the request starts it shows the
 * activity's progress dialog. It then reads the payment page address from the JSON reply and hands
 * it to the activity. Bad JSON or a failed request dismisses the dialog and shows a network error
 * toast.
 */
package com.ixrelin.lxgjsj.activity;

import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.network.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class BankPayCallback extends ResultCallback {
    final BankPayActivity activity;

    BankPayCallback(BankPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // getString throws JSONException when the openurl key is absent, so a reply without it
            // takes the catch path below.
            String url = object.getString("openurl");
            Log.e("openurl：：", url);
            // This success path does not dismiss the progress dialog itself.
            activity.loadPaymentPage(url);
        } catch (JSONException e) {
            activity.progressDialog.dismiss();
            activity.showToast(R.string.network_error);
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {
        activity.progressDialog.dismiss();
        activity.showToast(R.string.network_error);
        Log.e("onError：：", error);
    }
}
