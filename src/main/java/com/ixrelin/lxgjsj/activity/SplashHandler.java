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
                Intent intent = new Intent(activity.context, HomeActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
            case 2:
                Intent intent1 = new Intent(activity.context, LoginActivity.class);
                activity.startActivity(intent1);
                activity.finish();
                break;
        }
    }
}
