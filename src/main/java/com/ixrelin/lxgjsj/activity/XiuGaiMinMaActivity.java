/*
 * Checks the three password fields locally and, when they pass, posts the driver id with the old
 * and new password to the modify-password path. PasswordCallback receives the answer. The commit
 * button is the only view with a listener, so onInnerClick does not look at which view was
 * clicked.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.network.ApiConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码: a new password in place of the old one; the server checks the old one.
 */
public class XiuGaiMinMaActivity extends BaseActivity {
    ProgressDialog progressDialog;

    private TextView titleView;
    private EditText oldPasswordInput;
    private EditText passwordInput;
    private EditText confirmPasswordInput;
    private Button commitButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiu_gai_min_ma;
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("修改密码");
        oldPasswordInput = (EditText) findViewById(R.id.et_jiu_mi_ma);
        passwordInput = (EditText) findViewById(R.id.et_mi_ma);
        confirmPasswordInput = (EditText) findViewById(R.id.et_zai_mi_ma);
        commitButton = (Button) findViewById(R.id.bt_commit);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在上传数据");
        // Not cancelable, so back cannot dismiss the dialog.
        progressDialog.setCancelable(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        commitButton.setOnClickListener(this);
    }

    @Override
    public void onInnerClick(View view) {
        // The checks run in order: an empty old or new password shows 请输入密码; otherwise a confirm
        // that differs shows 两次密码不一致. For example, new "ab" with confirm "" fails the second
        // check. Spaces count as content.
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(oldPasswordInput.getText().toString()) || TextUtils.isEmpty(password)) {
            showToast("请输入密码");
        } else if (!password.equals(confirmPasswordInput.getText().toString())) {
            showToast("两次密码不一致");
        } else {
            // Reached only when both fields are filled and the two new entries are equal.
            Map<String, Object> params = new HashMap<>();
            params.put("did", user.getDriver().getDid());
            params.put("oldPassword", oldPasswordInput.getText().toString());
            params.put("password", password);
            httpClient.request(ApiConstants.baseUrl + ApiConstants.modifyPasswordPath, params,
                    new PasswordCallback(this));
        }
    }
}
