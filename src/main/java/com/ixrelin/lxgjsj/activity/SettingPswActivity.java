/*
 * Last step of a password reset. It takes the phone, type and code passed on by
 * RetrievePswActivity and asks for the new password twice. It then posts phone, password, type and
 * code to the forget-password endpoint, and a callback given this activity handles the reply.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.util.Constants;

import java.util.HashMap;
import java.util.Map;

public class SettingPswActivity extends BaseActivity {
    private TextView titleView;
    private TextView okView;
    private EditText passwordEdit;
    private EditText confirmPasswordEdit;
    private String phone;
    private String validateCode;
    ProgressDialog progressDialog;
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_psw;
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("重置密码");
        okView = (TextView) findViewById(R.id.tv_ok);
        passwordEdit = (EditText) findViewById(R.id.et_mi_ma);
        confirmPasswordEdit = (EditText) findViewById(R.id.et_zai_mi_ma);

    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        // getExtras() is used without a check, so this screen must be started with extras; getInt
        // gives 0 when "type" is absent.
        phone = intent.getExtras().getString("phone");
        type = intent.getExtras().getInt("type");
        validateCode = intent.getExtras().getString("validateCode");

    }

    @Override
    public void initListeners() {
        okView.setOnClickListener(this);

    }

    @Override
    public void onInnerClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                // The only check here is that both fields hold the same text; when they do, the
                // request is sent at once.
                if (!passwordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
                    showToast("两次密码不一致");
                } else {
                    resetPassword();
                }
                break;
        }
    }

    public void resetPassword() {
        String url = Constants.baseUrl + Constants.forgetPasswordPath;
        Map<String, Object> map = new HashMap<String, Object>();
        // The phone and validateCode come from the intent, not from fields on this screen, so they
        // are the values already checked in the previous step.
        map.put("phone", phone);
        map.put("password", passwordEdit.getText().toString());
        map.put("type", type);
        map.put("validateCode", validateCode);
        httpClient.request(url, map, new SettingPswCallback(this));
    }
}
