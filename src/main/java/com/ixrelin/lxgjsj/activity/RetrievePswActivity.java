/*
 * First step of a password reset: it requests a verification code for a phone number, then checks
 * the entered code on the device before moving on. Getting a code posts the phone, status 1 and
 * the intent's type to the send-code endpoint. The next button checks that the phone is present
 * and well formed and that the code matches yzm, then opens SettingPswActivity with phone, type
 * and code as extras. Clicks are handled in onInnerClick, not onClick.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.util.Constants;

import java.util.HashMap;
import java.util.Map;

public class RetrievePswActivity extends BaseActivity {
    private TextView titleView, getYzmView;
    private EditText yzmEdit, phoneEdit;
    private Button nextButton;
    String yzm;//获取的验证码
    private int type;
    ProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_retrieve_psw;
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("忘记密码");
        getYzmView = (TextView) findViewById(R.id.ev_get_yzm);
        nextButton = (Button) findViewById(R.id.bt_next);
        yzmEdit = (EditText) findViewById(R.id.et_yzm);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initListeners() {
        nextButton.setOnClickListener(this);
        getYzmView.setOnClickListener(this);
    }

    @Override
    public void onInnerClick(View v) {
        switch (v.getId()) {
            case R.id.bt_next:
                if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    showToast("请输入手机号");
                } else if (!phoneEdit.getText().toString().matches(Constants.phoneRegex)) {
                    showToast("您输入的手机号有误");
                } else if (TextUtils.isEmpty(yzmEdit.getText().toString())) {
                    showToast("请输入验证码");
                } else if (!yzmEdit.getText().toString().equals(yzm)) {
                    showToast("您输入验证码有误");
                } else {
                    // This screen stays on the back stack, and SettingPswActivity reads these
                    // three extras under the same keys.
                    Intent intent = new Intent(context, SettingPswActivity.class);
                    intent.putExtra("phone", phoneEdit.getText().toString());
                    intent.putExtra("type", type);
                    intent.putExtra("validateCode", yzmEdit.getText().toString());
                    startActivity(intent);
                }
                break;
            case R.id.ev_get_yzm:
                // Unlike the next button, this branch checks only that the phone is not empty, and
                // no network check comes before the request.
                if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    showToast("请输入手机号");
                } else {
                    sendCode();
                }
                break;
        }
    }

    public void sendCode() {
        String url = Constants.baseUrl + Constants.sendCodePath;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("phone", phoneEdit.getText().toString());
        // Status 1 marks the reset flow; registration sends 0 to the same path.
        map.put("status", 1);
        map.put("type", type);
        httpClient.request(url, map, new RetrievePswCallback(this));
    }
}
