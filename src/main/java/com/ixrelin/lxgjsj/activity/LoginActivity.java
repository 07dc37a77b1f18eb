/*
 * Checks a phone number and password entered on screen, then posts them to the driver login
 * endpoint together with userType, and LoginCallback handles the reply. When the views are built,
 * a dialog that cannot be cancelled makes the user pick one of two buttons, each wired to its own
 * listener (LoginUserTypeListener or LoginVipTypeListener). userType is also passed as the "type"
 * extra to the password-recovery and registration screens. A separate method posts this device's
 * JPush registration ID for a given user's driver id.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.User;
import com.ixrelin.lxgjsj.network.ApiConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户登录界面
 */
public class LoginActivity extends BaseActivity {

    ProgressDialog progressDialog;
    /**
     * Sent as "type" in the login request and as the "type" intent extra; as an int field it is 0
     * until something assigns it.
     */
    int userType;//用户类型

    private EditText phoneEdit;
    private EditText passwordEdit;
    private TextView loginView;
    private TextView forgetPswView;
    private TextView registerView;

    /**
     * Sends the JPush registration ID for this context along with the driver id of the given user,
     * and RegistrationIdCallback handles the reply; user.getDriver() must not be null.
     */
    void uploadPushInfo(User user)
    {
        String registrationId = JPushInterface.getRegistrationID(context);
        String url=ApiConstants.baseUrl+ApiConstants.userRegistrationIdPath;
        Map<String,Object> params=new HashMap<>();
        params.put("did",user.getDriver().getDid());
        params.put("registrationID",registrationId);
        params.put("devicetype",1);
        httpClient.request(url,params,new RegistrationIdCallback(this));
    }

    /**
     * 登录校验
     */
    private void validateLogin() {
        // The checks run in a fixed order: empty phone, then phone format, then empty password.
        // The first failure shows its toast and returns, so at most one message appears per tap.
        // For example, an empty phone with an empty password only reports the phone.
        String phoneNum =phoneEdit.getText().toString();
        String password=passwordEdit.getText().toString();
        if(TextUtils.isEmpty(phoneNum))
        {
            showToast("\u8d26\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        // String.matches needs the whole input to fit ApiConstants.phoneRegex, not just a part of
        // it.
        if(!phoneNum.matches(ApiConstants.phoneRegex))
        {
            showToast("\u60a8\u8f93\u5165\u7684\u624b\u673a\u53f7\u683c\u5f0f\u6709\u8bef");
            return;
        }
        // TextUtils.isEmpty only rejects null or zero length, so a password made only of spaces
        // passes this check and is sent.
        if(TextUtils.isEmpty(password))
        {
            showToast("\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        // requestLogin reads both fields again instead of reusing the strings checked here.
        requestLogin();
    }
    private void requestLogin()
    {
        String url=ApiConstants.baseUrl+ApiConstants.driverLoginPath;
        Map<String,Object> params=new HashMap<>();
        params.put("phone",phoneEdit.getText().toString());
        params.put("password",passwordEdit.getText().toString());
        // userType goes out exactly as it stands at send time, which is 0 if no choice has been
        // stored.
        params.put("type",userType);
        httpClient.request(url,params,new LoginCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        phoneEdit=(EditText) findViewById(R.id.et_name);
        passwordEdit=(EditText) findViewById(R.id.et_pws);

        loginView=(TextView) findViewById(R.id.tv_login);
        forgetPswView=(TextView) findViewById(R.id.tv_forget_pws);
        registerView=(TextView) findViewById(R.id.tv_register);

        //选择用户类型对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setCancelable(false) means back cannot dismiss the dialog, so one of the two buttons
        // must be pressed. The dialog is built and shown every time initViews runs.
        builder.setTitle("\u8bf7\u9009\u62e9\u7528\u6237\u7c7b\u578b");
        builder.setCancelable(false);
        builder.setNegativeButton("\u6211\u662f\u53f8\u673a", new LoginUserTypeListener(this));
        builder.setPositiveButton("\u6211\u662f\u666e\u901a\u7528\u6237", new LoginVipTypeListener(this));
        builder.show();
    }

    @Override
    public void initData() {

    }
    @Override
    public void initListeners() {
        // The two input fields register this click listener too, but onClick matches neither of
        // their ids, so tapping them does nothing extra.
        phoneEdit.setOnClickListener(this);
        passwordEdit.setOnClickListener(this);

        loginView.setOnClickListener(this);
        forgetPswView.setOnClickListener(this);
        registerView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_login){
            // Validation and the request run only when networkMonitor reports a connection;
            // otherwise only a toast is shown.
            if (networkMonitor.isNetworkAvailable()) {
                validateLogin();
            } else {
                showToast("\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc");
            }
        }else if(v.getId() == R.id.tv_forget_pws){
            //忘记密码
            Intent intent = new Intent(context, RetrievePswActivity.class);
            // Passes the current userType on, so the next screen gets the same value the login
            // request would use.
            intent.putExtra("type",userType);
            startActivity(intent);
        }else if(v.getId() == R.id.tv_register){
            //注册
            Intent intent = new Intent(context, RegisterActivity.class);
            intent.putExtra("type",userType);
            startActivity(intent);
        }
    }

}
