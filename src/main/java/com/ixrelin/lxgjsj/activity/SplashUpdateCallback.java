/*
 * Saves the server's latest app version details on the splash screen. On result 1 it stores
 * description, version id, name and download url in SharedPreferences. Every other result and any
 * network error show the network error toast instead.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.SharedPreferences;
import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.UpdateApp;
import com.ixrelin.lxgjsj.network.ResultCallback;

class SplashUpdateCallback extends ResultCallback {
    SplashUpdateCallback(SplashActivity activity) {
        this.activity = activity;
    }

    final SplashActivity activity;


    @Override
    public void onSuccess(String string) {
        UpdateApp update = activity.gson.fromJson(string, UpdateApp.class);
        switch (update.getResult()) {
            case 1:
                SharedPreferences.Editor editor = activity.preferences.edit();
                editor.putString("description", update.getDescription());
                editor.putInt("version_id", update.getVersion());
                editor.putString("version_name", update.getName());
                editor.putString("version_url", update.getUrl());
                editor.commit();

                break;
            // 0 and 2 are listed but fall through into default, so every value other than 1 is
            // handled the same way.
            case 0:
            case 2:
            default:
                activity.showToast(R.string.network_error);
                break;
        }
    }

    @Override
    public void onError(String exception) {
        activity.showToast(R.string.network_error);
        Log.e("onSuccess::", exception);
    }
}
