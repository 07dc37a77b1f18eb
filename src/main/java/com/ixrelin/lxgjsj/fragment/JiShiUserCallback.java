/*
 * Parses a User response into owner.driverUser for JiShiFragment. On result 1 it writes that
 * user's driver fields to the owner's SharedPreferences. Results 0, 2 and 3 and any request error
 * show the network_error toast, and any other result does nothing.
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.SharedPreferences;
import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.User;
import com.ixrelin.lxgjsj.network.ResultCallback;

class JiShiUserCallback extends ResultCallback {
    final JiShiFragment owner;

    JiShiUserCallback(JiShiFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String s) {
        owner.driverUser = owner.gson.fromJson(s, User.class);
        switch (owner.driverUser.getResult()) {
            case 0:
                owner.showToast(R.string.network_error);
                break;
            case 1:
                SharedPreferences.Editor editor = owner.prefs.edit();
                editor.putString("did", owner.driverUser.getDriver().getDid());
                editor.putString("driver_name", owner.driverUser.getDriver().getDrivername());
                editor.putString("phone", owner.driverUser.getDriver().getPhone());
                editor.putInt("state", owner.driverUser.getDriver().getState());
                // balance is stored as its String.valueOf text, so readers must fetch it with
                // getString rather than a numeric getter.
                editor.putString("balance", String.valueOf(owner.driverUser.getDriver().getBalance()));
                editor.putString("img", owner.driverUser.getDriver().getImg());
                editor.putInt("city_code",owner.driverUser.getDriver().getDmz());
                editor.putString("city_name",owner.driverUser.getDriver().getCityname());
                // commit writes the edits to storage synchronously on the calling thread.
                editor.commit();
                break;
            case 2:
                owner.showToast(R.string.network_error);
                break;
            case 3:
                owner.showToast(R.string.network_error);
                break;
        }
    }

    @Override
    public void onError(String s) {
        owner.showToast(R.string.network_error);
        Log.e("onError::", s);
    }
}
