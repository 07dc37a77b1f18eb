/*
 * Handles the reply to a phone number change. On start it shows the activity's progress dialog. On
 * result 1 it saves the new number in shared preferences under phone, reloads the saved user,
 * passes the number back to the calling activity through setResult and closes the screen. Every
 * other outcome closes the dialog; results 0, 2 and 3, and errors, also show the network error
 * toast.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Result;
import com.ixrelin.lxgjsj.network.ResultCallback;

class PhoneChangeCallback extends ResultCallback {
    final XiuGaiPhoneActivity activity;

    PhoneChangeCallback(XiuGaiPhoneActivity xiuGaiPhoneActivity) {
        this.activity = xiuGaiPhoneActivity;
    }

    @Override
    public void onStart() {
        this.activity.progressDialog.show();
    }

    @Override
    public void onSuccess(String response) {
        Result result = this.activity.gson.fromJson(response, Result.class);
        switch (result.getResult()) {
            case 0:
                this.activity.progressDialog.dismiss();
                this.activity.showToast(R.string.network_error);
                return;
            case 1:
                SharedPreferences.Editor editor = this.activity.preferences.edit();
                // The number is read from the input field, not from the server reply, so the field
                // must still hold the number that was submitted.
                editor.putString("phone", this.activity.phoneInput.getText().toString());
                editor.commit();
                // This call comes after the synchronous commit, so loadSavedUser already sees the
                // new number.
                this.activity.loadSavedUser();
                Intent intent = new Intent();
                intent.putExtra("phone", this.activity.phoneInput.getText().toString());
                // setResult must come before finish so the caller receives RESULT_OK with the
                // phone extra.
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.progressDialog.dismiss();
                this.activity.showToast("手机号更换成功");
                this.activity.finish();
                return;
            case 2:
                this.activity.progressDialog.dismiss();
                this.activity.showToast(R.string.network_error);
                return;
            case 3:
                this.activity.progressDialog.dismiss();
                this.activity.showToast(R.string.network_error);
                return;
            default:
                this.activity.progressDialog.dismiss();
                return;
        }
    }

    @Override
    public void onError(String error) {
        this.activity.progressDialog.dismiss();
        this.activity.showToast(R.string.network_error);
        Log.e("commitDriver：", error);
    }
}
