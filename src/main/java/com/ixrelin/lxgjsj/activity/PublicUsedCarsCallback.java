/*
 * Handles the reply to publishing a used car from PublicUsedCarsActivity: a fresh progress dialog
 * is created when the request starts, and result code 1 toasts the fu_bu_cheng_gong_shen_he string
 * and finishes the activity.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.network.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点击发布车辆之后返回结果
 */
class PublicUsedCarsCallback extends ResultCallback {
    final PublicUsedCarsActivity activity;

    PublicUsedCarsCallback(PublicUsedCarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // A new dialog is built on every start and stored on the activity, so the handlers below
        // dismiss this instance.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("正在加载数据");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setCanceledOnTouchOutside(true);
        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(String s) {
        JSONObject object;
        try {
            object = new JSONObject(s);
            int result = object.getInt("result");
            // A result other than 1 and JSON without an integer result both end in the network
            // error toast.
            if (result == 1) {
                activity.progressDialog.dismiss();
                activity.showToast(R.string.fu_bu_cheng_gong_shen_he);
                activity.finish();
            } else {
                activity.progressDialog.dismiss();
                activity.showToast(R.string.network_error);
            }
        } catch (JSONException e) {
            activity.progressDialog.dismiss();
            activity.showToast(R.string.network_error);
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String s) {
        activity.progressDialog.dismiss();
        activity.showToast(R.string.network_error);
        Log.e("onSuccess::", s);
    }
}
