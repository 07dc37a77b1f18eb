/*
 * Handles the automatic login reply on the splash screen. On result 1 it copies the driver's id,
 * name, phone, state, balance, image, city code and city name into the activity's
 * SharedPreferences. Results 0, 2 and 3 and network errors show the network error toast, and other
 * values do nothing. It starts no screen itself.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.SharedPreferences;
import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.User;
import com.ixrelin.lxgjsj.network.ResultCallback;

class SplashLoginCallback extends ResultCallback {
    SplashLoginCallback(SplashActivity activity) {
        this.activity = activity;
    }

    final SplashActivity activity;

    @Override
    public void onSuccess(String data) {
        User result = activity.gson.fromJson(data, User.class);
        switch (result.getResult()) {
            case 0:
                activity.showToast(R.string.network_error);
                break;
            case 1:
                SharedPreferences.Editor editor = activity.preferences.edit();
                editor.putString("did", result.getDriver().getDid());
                editor.putString("driver_name", result.getDriver().getDrivername());
                editor.putString("phone", result.getDriver().getPhone());
                editor.putInt("state", result.getDriver().getState());
                // Balance is saved as a String through String.valueOf, so readers must use
                // getString; TiXianBalanceCallback writes the same key as a string too.
                editor.putString("balance", String.valueOf(result.getDriver().getBalance()));
                editor.putString("img", result.getDriver().getImg());
                editor.putInt("city_code", result.getDriver().getDmz());
                editor.putString("city_name", result.getDriver().getCityname());
                // commit writes synchronously, so the values are stored before this method
                // returns.
                editor.commit();
                break;
            case 2:
                activity.showToast(R.string.network_error);
                break;
            case 3:
                activity.showToast(R.string.network_error);
                break;
        }
    }

    @Override
    public void onError(String exception) {
        activity.showToast(R.string.network_error);
        Log.e("onError::", exception);
    }
}
