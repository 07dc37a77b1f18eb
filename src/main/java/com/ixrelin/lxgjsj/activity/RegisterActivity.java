/*
 * Collects a phone number, a verification code and a password typed twice, checks them on the
 * device, then posts a registration request. A tap on the code link sends the phone to the
 * send-code endpoint with status 0. A tap on register runs a fixed chain of checks and, if all
 * pass and the network is up, posts phone, password, type and code to the register endpoint. Both
 * requests carry the type read from the launching intent in initData, and their replies go to
 * callback objects that receive this activity.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.util.Constants;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {
    private TextView  getYzmView,  registerView, loginView, xieYiView;
    String yzm;//获取的验证码
    private EditText phoneEdit, yzmEdit, passwordEdit, doublePasswordEdit;
    private ImageView agreeCheckBox;
    /**
     * Each tap on the check box flips this flag and swaps the box image, and register is refused
     * while it is false.
     */
    private boolean agreeFlag = true;
    /**
     * Read from the launching intent with default 0 and sent unchanged as "type" in both the code
     * request and the registration request.
     */
    private int type;
    ProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initViews() {
        getYzmView = (TextView) findViewById(R.id.tv_get_yzm);
        registerView = (TextView) findViewById(R.id.tv_register);
        loginView = (TextView) findViewById(R.id.tv_login);
        xieYiView = (TextView) findViewById(R.id.tv_xie_yi);
        phoneEdit = (EditText) findViewById(R.id.et_name);
        yzmEdit = (EditText) findViewById(R.id.et_yzm);
        passwordEdit = (EditText) findViewById(R.id.et_pws);
        doublePasswordEdit = (EditText) findViewById(R.id.et_double_pws);
        agreeCheckBox = (ImageView) findViewById(R.id.checkBox);

        // Configured so that neither the back key nor a touch outside it can dismiss the dialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在加载数据");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void initData() {
        type=getIntent().getIntExtra("type",0);
    }

    @Override
    public void initListeners() {
        getYzmView.setOnClickListener(this);
        xieYiView.setOnClickListener(this);

        registerView.setOnClickListener(this);
        loginView.setOnClickListener(this);
        agreeCheckBox.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_yzm:
                // The network is checked before the phone field; only an empty phone is rejected
                // here, and its format is not checked before a code is requested.
                if (networkMonitor.isNetworkAvailable()) {
                    if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                        showToast("手机号不能为空");
                    } else {
                        sendCode();

                    }
                } else {
                    showToast("请检查您的网络");
                }
                break;
            case R.id.tv_login:
                // Closes this screen and returns to the activity that started it.
                finish();
                break;
            case R.id.tv_register:
                String phone = phoneEdit.getText().toString();
                String password = passwordEdit.getText().toString();
                String doublePassword = doublePasswordEdit.getText().toString();
                String yzmCode = yzmEdit.getText().toString();
                // The checks run in this order and stop at the first failure, each with its own
                // toast: phone present, phone matching Constants.phoneRegex, code present, code
                // equal to yzm, both passwords present, passwords equal, agreement ticked; the
                // network is checked last.
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号不能为空");
                } else if (!phone.matches(Constants.phoneRegex)) {
                    showToast("您输入的手机号格式有误");
                } else if (TextUtils.isEmpty(yzmCode)) {
                    showToast("验证码不能为空");
                } else if (!yzmCode.equals(yzm)) {
                    showToast("验证码不正确");
                } else if (TextUtils.isEmpty(password)) {
                    showToast("密码不能为空");
                } else if (TextUtils.isEmpty(doublePassword)) {
                    showToast("密码不能为空");
                } else if (!password.equals(doublePassword)) {
                    showToast("两次输入密码不一致");
                } else if (!agreeFlag) {
                    showToast("是否同意注册协议");
                } else {
                    if (networkMonitor.isNetworkAvailable()) {
                        submitRegister();
                    } else {
                        showToast("请检查您的网络");
                    }

                }
                break;
            case R.id.checkBox:
                // The flag and the image are always changed together, so the picture shows the
                // current state of agreeFlag.
                if (agreeFlag) {
                    agreeCheckBox.setBackgroundResource(R.mipmap.zhuce_weixuanzhong);
                    agreeFlag = false;
                } else {
                    agreeCheckBox.setBackgroundResource(R.mipmap.zhuce_duigou);
                    agreeFlag = true;
                }
                break;
            case R.id.tv_xie_yi:
                startActivity(new Intent(context,XieYiActivity.class));
                break;
        }
    }

    private void submitRegister() {
        // The fields are read again at send time, so the request carries what they hold at the
        // moment onClick validated them.
        String url = Constants.baseUrl + Constants.driverRegisterPath;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("phone", phoneEdit.getText().toString());
        map.put("password", passwordEdit.getText().toString());
        map.put("type",type);
        map.put("validateCode", yzmEdit.getText().toString());
        httpClient.request(url, map, new RegisterSubmitCallback(this));
    }

    public void sendCode() {
        String url = Constants.baseUrl + Constants.sendCodePath;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("phone", phoneEdit.getText().toString());
        // Status 0 goes with this registration flow; the password-reset screen sends 1 to the same
        // send-code path.
        map.put("status", 0);
        map.put("type",type);
        httpClient.request(url, map, new RegisterCodeCallback(this));
    }
}
