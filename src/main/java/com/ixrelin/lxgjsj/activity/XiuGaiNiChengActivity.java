/*
 * Screen for changing the nickname. It finds the title, input and commit button and builds a
 * non-cancelable progress dialog. On commit it checks that the input is non-empty, then sends the
 * new name with the user's did to the modify-info URL, and NickNameCallback handles the reply.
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

public class XiuGaiNiChengActivity extends BaseActivity {


    private TextView titleView;

    private Button commitButton;
    EditText nicknameInput;
    /**
     * Package-private, unlike the views above, so other classes in this package can reach it.
     */
    ProgressDialog progressDialog;


    // 提交新的昵称
    private void submitNickname() {
        String url = ApiConstants.BASE_URL + ApiConstants.MODIFY_DRIVER_INFO_URL;
        Map<String, Object> params = new HashMap<>();
        params.put("drivername", nicknameInput.getText().toString());
        params.put("did", user.getDriver().getDid());
        // The reply goes to NickNameCallback, which is given this activity.
        httpClient.request(url, params, new NickNameCallback(this));
    }

    /**
     * 获取布局layout文件Id
     *
     * @return layout文件Id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_xiu_gai_ni_cheng;
    }

    /**
     * 初始化视图
     */
    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("修改昵称");
        commitButton = (Button) findViewById(R.id.bt_commit);
        nicknameInput = (EditText) findViewById(R.id.et_ni_ceng);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在上传数据");
        progressDialog.setCancelable(false);
        // Neither back nor a touch outside the dialog closes it.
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
    }

    /**
     * 页面中控件的单击事件处理
     * <p/>
     * 重写此方法来处理控件上的单击事件.
     */
    @Override
    public void onInnerClick(View view) {
        // Only the commit button is registered in initListeners, so every click that reaches here
        // is a commit.
        if (TextUtils.isEmpty(nicknameInput.getText().toString())) {
            showToast("请输入新的昵称");
        } else {
            submitNickname();
        }
    }
}
