/*
 * Handles the reply to registering the device from the splash screen. Result 1 needs no action; 0,
 * 2 and 3 show the network error toast and other values are ignored. A network failure is only
 * logged, with no toast.
 */
package com.ixrelin.lxgjsj.activity;

import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.User;
import com.ixrelin.lxgjsj.network.ResultCallback;

class SplashRegisterCallback extends ResultCallback {
    SplashRegisterCallback(SplashActivity activity) {
        this.activity = activity;
    }

    final SplashActivity activity;

    /**
     * Adds nothing beyond the base class's start behaviour.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(String data) {
        User result = activity.gson.fromJson(data, User.class);
        switch (result.getResult()) {
            case 0:
                activity.showToast(R.string.network_error);
                break;
            case 1:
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
        Log.e("commitRegistrationID onError::", exception);
    }
}
