/*
 * Handles the backend reply to a submitted order for PublicScheduleActivity1: the JSON result code
 * decides between closing the screen with RESULT_OK and showing the server's message.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.Activity;
import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.network.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单发送请求给后台之后后台返回的结果
 */
class PublicScheduleResultCallback extends ResultCallback {
    final PublicScheduleActivity1 activity;

    PublicScheduleResultCallback(PublicScheduleActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        JSONObject object;
        try {
            object = new JSONObject(s);
            int result = object.getInt("result");
            String msg = object.getString("msg");
            // On success the server's msg and the fu_bu_cheng_gong_shen_he string are both toasted
            // before the activity returns RESULT_OK and finishes.
            if (result == 1) { // 请求成功
                activity.showToast(msg);
                activity.progressDialog.dismiss();
                activity.showToast(R.string.fu_bu_cheng_gong_shen_he);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                activity.progressDialog.dismiss();
                activity.showToast(msg);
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
        Log.e("onError::", s);
    }

}
