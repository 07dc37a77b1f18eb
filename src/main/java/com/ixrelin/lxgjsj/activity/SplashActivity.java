/*
 * Start-up screen that checks for an app update, then branches on whether a driver id is stored.
 * With an id, it registers the push id, re-queries the driver when the user type is 1, and posts
 * message 1 after three seconds; without one, it posts message 2 after three seconds.
 * SplashHandler, which holds this activity, receives these messages. onDestroy clears pending
 * messages so none arrive after the screen is gone.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.util.Constants;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity {
    private Handler handler = new SplashHandler(this);

    private void checkUpdate() {
        String url = Constants.baseUrl + Constants.appUpdatePath;
        // The update check sends an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();
        httpClient.request(url, params, new SplashUpdateCallback(this));
    }

    private void registerDevice() {
        // The JPush registration id is sent together with the driver id and devicetype 1.
        String id = JPushInterface.getRegistrationID(context);
        String url = Constants.baseUrl + Constants.userRegistrationIdPath;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("did", user.getDriver().getDid());
        map.put("registrationID", id);
        map.put("devicetype", 1);

        httpClient.request(url, map, new SplashRegisterCallback(this));
    }

    private void checkDriverStatus() {
        String url = Constants.baseUrl + Constants.queryDriverPath;
        Map<String, Object> map = new HashMap<>();
        map.put("did", user.getDriver().getDid());
        httpClient.request(url, map, new SplashLoginCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews() {
        checkUpdate();

        if (!TextUtils.isEmpty(user.getDriver().getDid())) {
            registerDevice();
            if (user.getDriver().getUserType() == 1) {
                checkDriverStatus();
            }
            // The 3000 ms delay starts whether or not the requests above have replied yet.
            handler.sendEmptyMessageDelayed(1, 3000);
        } else {
            handler.sendEmptyMessageDelayed(2, 3000);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and callback, so a delayed 1 or 2 cannot
        // reach the handler after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
