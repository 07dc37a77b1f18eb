/*
 * Screen for changing the account phone number in two steps. The get-code button requests a
 * validation code for the entered phone. The commit button then sends the phone, did and typed
 * code to the modify-info URL. Each step checks its inputs first and toasts on the first one
 * missing, and only the code request also checks the network. Replies go to PhoneValidateCallback
 * and PhoneChangeCallback.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.network.ApiConstants;

import java.util.HashMap;
import java.util.Map;

public class XiuGaiPhoneActivity extends BaseActivity {



    private TextView titleView;
    TextView phoneInput;
    private Button commitButton;
    private TextView codeInput;
    private TextView getCodeButton;
    String validateCode;
    /**
     * Package-private, unlike most views here, so other classes in this package can reach it.
     */
    ProgressDialog progressDialog;


    private void submitPhone() {
        String url = ApiConstants.BASE_URL + ApiConstants.MODIFY_DRIVER_INFO_URL;
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phoneInput.getText().toString());
        params.put("did", user.getDriver().getDid());
        // The code is read from the input when submitting and sent as validateCode alongside the
        // phone and did.
        params.put("validateCode", codeInput.getText().toString());
        httpClient.request(url, params, new PhoneChangeCallback(this));
    }

    /**
     * 获取布局layout文件Id
     *
     * @return layout文件Id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_xiu_gai_phone;
    }

    /**
     * 初始化视图
     */
    @Override
    public void initViews() {

        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("更换手机号");
        commitButton = (Button) findViewById(R.id.bt_commit);
        phoneInput = (TextView) findViewById(R.id.et_phone);
        codeInput = (TextView) findViewById(R.id.et_yzm);
        getCodeButton = (TextView) findViewById(R.id.tv_get_yzm);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在上传数据");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
    }

    /**
     * 页面中控件的单击事件初始化
     */
    @Override
    public void initListeners() {
        commitButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);

    }

    /**
     * 页面中控件的单击事件处理
     * <p/>
     * 重写此方法来处理控件上的单击事件.
     */
    @Override
    public void onInnerClick(View view) {

        // Both registered buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.bt_commit:
                // The phone is checked before the code, so only the first missing field is
                // reported.
                if (TextUtils.isEmpty(phoneInput.getText().toString())) {
                    showToast("请输入手机号");
                } else if (TextUtils.isEmpty(codeInput.getText().toString())) {
                    showToast("请输入验证码");
                } else {
                          submitPhone();
                }
                break;
            case R.id.tv_get_yzm:
                // The network is checked before the phone field, so an offline user gets the
                // network toast even with an empty phone.
                if (networkMonitor.isNetworkAvailable()) {
                    if (TextUtils.isEmpty(phoneInput.getText().toString())) {
                        showToast("手机号不能为空");
                    } else {
                        sendCode();
                    }
                } else {
                    showToast("请检查您的网络");
                }
                break;
        }
    }


    //发送验证码

    public void sendCode() {
        // This request sends only the phone and a status of 0, without the did, and its reply goes
        // to PhoneValidateCallback.
        String url = ApiConstants.BASE_URL + ApiConstants.DRIVER_VALIDATE_CODE_URL;
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phoneInput.getText().toString());
        params.put("status", 0);
        httpClient.request(url, params, new PhoneValidateCallback(this));
    }


}
