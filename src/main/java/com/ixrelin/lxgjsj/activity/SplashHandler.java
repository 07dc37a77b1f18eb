/*
 * Leaves the splash screen when a message arrives: what 1 starts HomeActivity and what 2 starts
 * LoginActivity. Each branch then finishes the splash so back does not return to it, and other
 * codes are ignored.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    final SplashActivity activity;


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Intent homeIntent = new Intent(activity.context, HomeActivity.class);
                activity.startActivity(homeIntent);
                activity.finish();
                break;
            case 2:
                Intent loginIntent = new Intent(activity.context, LoginActivity.class);
                activity.startActivity(loginIntent);
                activity.finish();
                break;
        }
    }
}
