/*
 * Handles the reply to a driver state switch on MyAccountActivity. The state value is fixed at
 * construction and saved locally only after the server answers with result 1.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.SharedPreferences;
import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Result;
import com.ixrelin.lxgjsj.network.ResultCallback;

class StateSwitchCallback extends ResultCallback {

    /**
     * The requested state, written to the state preference on success.
     */
    final int state;

    final MyAccountActivity activity;

    StateSwitchCallback(MyAccountActivity activity, int state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(String json) {
        Result result = activity.gson.fromJson(json, Result.class);
        switch (result.getResult()) {
            case 0:
                activity.progressDialog.dismiss();
                activity.showToast(R.string.network_error);
                break;
            case 1:
                activity.progressDialog.dismiss();
                activity.showToast("切换休息状态成功");
                // The new state is committed synchronously before activity.loadSavedUser() runs;
                // results 0, 2 and 3 leave the stored state unchanged.
                SharedPreferences.Editor editor = activity.preferences.edit();

                editor.putInt("state", state);
                editor.commit();
                activity.loadSavedUser();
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
        // Errors dismiss the dialog and show the toast without touching the saved state.
        activity.progressDialog.dismiss();
        activity.showToast(R.string.network_error);
        Log.e("commitDriver：", json);
    }
}
