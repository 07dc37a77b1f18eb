/*
 * Base for the app's screens. onCreate locks portrait, builds the network helpers and the "config"
 * preferences, sets the layout and restores the saved driver and update info. It then calls
 * initViews, initData and initListeners in that order, wires the back button and registers the
 * activity in ActivityStack. Subclasses supply the layout and these three hooks. Clicks on views
 * that use this activity as listener arrive in onClick, which finishes on the back view and passes
 * the rest to onInnerClick, and JPush is told of each pause and resume.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.UpdateApp;
import com.ixrelin.lxgjsj.bean.User;
import com.ixrelin.lxgjsj.network.ActivityStack;
import com.ixrelin.lxgjsj.network.HttpClient2;
import com.ixrelin.lxgjsj.network.NetworkMonitor;

abstract public class BaseActivity extends AppCompatActivity
        implements View.OnClickListener {
    public Context context;
    public NetworkMonitor networkMonitor;
    public HttpClient2 httpClient;
    public SharedPreferences preferences;
    public Gson gson = new Gson();

    public User user = new User();
    public UpdateApp updateApp = new UpdateApp();

    //创建返回按钮的点击事件
    private void initBackButton() {
        // Layouts without a back view are allowed; the listener is set only when the view exists.
        View backButton = findViewById(R.id.back);
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }
    }

    //弹出一个Toast
    public void showToast(int resId) {
        Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    //返回布局ID
    abstract public int getLayoutId();

    abstract public void initViews();

    abstract public void initData();

    abstract public void initListeners();

    //从sharedpreference加载保存的用户信息
    public void loadSavedUser() {
        String did = preferences.getString("did", "");
        String drivername = preferences.getString("driver_name", "");
        String phone = preferences.getString("phone", "");
        int dmz = preferences.getInt("city_code", 1000);
        int state = preferences.getInt("state", 1000);
        String balance = preferences.getString("balance", "0.0");
        String img = preferences.getString("img", "");
        String cityname = preferences.getString("city_name", "");
        int userType = preferences.getInt("user_type", 0);

        User.DriverBean driverBean = new User.DriverBean();
        driverBean.setDid(did);
        driverBean.setDrivername(drivername);
        driverBean.setPhone(phone);
        //填入城市代码
        driverBean.setDmz(dmz);
        driverBean.setState(state);
        driverBean.setImg(img);
        driverBean.setBalance(Double.valueOf(balance));
        driverBean.setCityname(cityname);
        driverBean.setUserType(userType);
        user.setDriver(driverBean);


        String description = preferences.getString("description", "");
        String version_name = preferences.getString("version_name", "");
        String version_url = preferences.getString("version_url", "");
        int version_id = preferences.getInt("version_id", 0);


        updateApp.setDescription(description);
        updateApp.setName(version_name);
        updateApp.setUrl(version_url);
        updateApp.setVersion(version_id);
        Log.e("BaseActivity.getDriver().toString()::",user.getDriver().toString());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                onInnerClick(v);
        }
    }

    /**
     * Does nothing by default; subclasses override it to handle their own clicks.
     */
    public void onInnerClick(View v) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 竖屏显示 (禁止横屏)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        context = getApplication();
        networkMonitor = new NetworkMonitor(context);
        httpClient = new HttpClient2(context);
        // preferences must exist before loadSavedUser reads them, and setContentView must come
        // before initViews looks up views.
        preferences = getSharedPreferences("config", Context.MODE_PRIVATE);
        setContentView(getLayoutId());
        //获取用户信息
        loadSavedUser();
        initViews();
        // Runs after loadSavedUser, so requests sent from subclass initData can read the driver
        // id.
        initData();
        initListeners();
        initBackButton();
        ActivityStack.activities.add(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }


}
