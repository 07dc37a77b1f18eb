/*
 * Loads the current driver into YuYueFragment. The parsed User goes into fragment.driverUser,
 * where YuYueAcceptListener reads the driver state. On result 1 the driver's fields are also saved
 * to fragment.prefs. Results 0, 2 and 3 and network errors show R.string.network_error.
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.SharedPreferences;
import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.User;
import com.ixrelin.lxgjsj.network.ResultCallback;

class YuYueUserCallback extends ResultCallback {

    final YuYueFragment fragment;
    YuYueUserCallback(YuYueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // driverUser is assigned before the result is checked, so it is replaced by any parsed
        // response, including failure codes.
        fragment.driverUser = fragment.gson.fromJson(response, User.class);
        switch (fragment.driverUser.getResult()) {
            case 0:
                fragment.showToast(R.string.network_error);
                break;
            case 1:
                // Saves did, driver_name, phone, state, balance, img, city_code and city_name.
                // balance goes in as its String.valueOf text and city_code comes from getDmz.
                SharedPreferences.Editor editor = fragment.prefs.edit();
                editor.putString("did", fragment.driverUser.getDriver().getDid());
                editor.putString("driver_name", fragment.driverUser.getDriver().getDrivername());
                editor.putString("phone", fragment.driverUser.getDriver().getPhone());
                editor.putInt("state", fragment.driverUser.getDriver().getState());
                editor.putString("balance", String.valueOf(fragment.driverUser.getDriver().getBalance()));
                editor.putString("img", fragment.driverUser.getDriver().getImg());
                editor.putInt("city_code", fragment.driverUser.getDriver().getDmz());
                editor.putString("city_name", fragment.driverUser.getDriver().getCityname());
                // commit writes synchronously, so the values are on disk before this callback
                // returns.
                editor.commit();
                break;
            // Result codes other than 0 to 3 match no case and pass silently.
            case 2:
                fragment.showToast(R.string.network_error);
                break;
            case 3:
                fragment.showToast(R.string.network_error);
                break;
        }
    }

    @Override
    public void onError(String error) {
        // On error driverUser keeps its previous value.
        fragment.showToast(R.string.network_error);
        Log.e("onError::", error);
    }
}
