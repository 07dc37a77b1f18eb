/*
 * Fetches the driver's profile for ShunFengFragment. The parsed User is kept in
 * fragment.driverUser whatever the result. On result 1 the driver's fields are copied into
 * fragment.prefs under the keys "did", "driver_name", "phone", "state", "balance", "img",
 * "city_code" and "city_name". Results 0, 2 and 3 and network errors show the network error toast,
 * and any other result does nothing.
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.SharedPreferences;
import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.User;
import com.ixrelin.lxgjsj.network.ResultCallback;

/**
 * 描述： 获取司机信息回调
 */

class DriverInfoCallback extends ResultCallback {
    final ShunFengFragment fragment;

    DriverInfoCallback(ShunFengFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onSuccess(String response) {
        fragment.driverUser= fragment.gson.fromJson(response,User.class);
        switch (fragment.driverUser.getResult()){
            case 0:
                fragment.showToast(R.string.network_error);
                break;
            case 1:
                SharedPreferences.Editor editor = fragment.prefs.edit();
                editor.putString("did", fragment.driverUser.getDriver().getDid());
                editor.putString("driver_name", fragment.driverUser.getDriver().getDrivername());
                editor.putString("phone", fragment.driverUser.getDriver().getPhone());
                editor.putInt("state", fragment.driverUser.getDriver().getState());
                // Balance is stored as its String.valueOf text rather than as a number, so readers
                // must parse it back.
                editor.putString("balance", String.valueOf(fragment.driverUser.getDriver().getBalance()));
                editor.putString("img", fragment.driverUser.getDriver().getImg());
                editor.putInt("city_code", fragment.driverUser.getDriver().getDmz());
                editor.putString("city_name", fragment.driverUser.getDriver().getCityname());
                // commit writes the preferences synchronously on this thread and returns a success
                // flag, which is not checked here.
                editor.commit();
                break;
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
        fragment.showToast(R.string.network_error);
        Log.e("onError::",error);
    }
}
