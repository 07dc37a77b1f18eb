/*
 * Lets the driver register a bank card, an Alipay account or both as withdrawal accounts. Two
 * check images toggle which kinds are chosen, starting with bank only. The commit button validates
 * the fields of each chosen kind and posts it to the add-bank endpoint: bank with name, card and
 * holder, Alipay with account and name. initData first queries the accounts already bound through
 * BindBankQueryCallback, and requestBindBank posts a bank id against the driver.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.network.ApiConstants;

import java.util.HashMap;
import java.util.Map;

public class BindAccountActivity extends BaseActivity {

    ImageView bankCheck;
    ImageView alipayCheck;

    /**
     * Selection flags flipped by the check images; bank starts selected and Alipay does not.
     */
    boolean bankChecked = true;
    boolean alipayChecked = false;
    boolean bankAddOk=true;

    private TextView titleView;
    ProgressDialog progressDialog;
    LinearLayout bankLayout;
    LinearLayout alipayLayout;


    private Button commitButton;
    private EditText bankNameEdit;
    private EditText bankCardEdit;
    private EditText bankUserNameEdit;
    private EditText alipayCardEdit;
    private EditText alipayNameEdit;

    boolean alipayAddOk=true;

    int boundCount=1;

    TextView tipText;


    /**
     * Links the account given by bankId to the current driver, using the driver id restored by
     * BaseActivity; the reply goes to BindAccountResultCallback.
     */
    void requestBindBank(int bankId){
        String url= ApiConstants.baseUrl+ApiConstants.addUserBankPath;
        Map<String,Object> params=new HashMap<>();
        params.put("userid",user.getDriver().getDid());
        params.put("bankid",bankId);
        params.put("style",2);
        httpClient.request(url,params,new BindAccountResultCallback(this));

    }

    //请求添加银行卡信息
    private void submitBankAccount() {
        // Bank and Alipay submissions share this endpoint and are told apart by style, 3 here and
        // 1 for Alipay; only the bank form sends bankname.
        String url=ApiConstants.baseUrl+ApiConstants.addBankPath;
        Map<String,Object> params=new HashMap<>();
        params.put("bankname",bankNameEdit.getText().toString());
        params.put("bankcard",bankCardEdit.getText().toString());
        params.put("username",bankUserNameEdit.getText().toString());
        params.put("style",3);
        httpClient.request(url,params,new BindAccountCallback(this));
    }

    private void submitAlipayAccount() {
        String url=ApiConstants.baseUrl+ApiConstants.addBankPath;
        Map<String,Object> params=new HashMap<>();
        params.put("bankcard",
                alipayCardEdit.getText().toString());
        params.put("username",
                alipayNameEdit.getText().toString());
        params.put("style",1);
        httpClient.request(url,params,new BankBindCallback(this));
    }

    /**
     * Called from initData, so it goes out as soon as the screen is created, with the driver id
     * restored by loadSavedUser.
     */
    private void loadAccountInfo() {
        String url=ApiConstants.baseUrl+ApiConstants.queryUserBankPath;
        Map<String,Object> params=new HashMap<>();
        params.put("userid",user.getDriver().getDid());
        params.put("style",2);
        httpClient.request(url,params,new BindBankQueryCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_account;
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("绑定提现账户");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在加载数据");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(true);

        bankCheck = (ImageView) findViewById(R.id.iv_bind_bank);
        alipayCheck = (ImageView) findViewById(R.id.iv_bind_zfb);
        commitButton = (Button) findViewById(R.id.bt_commit);
        bankNameEdit = (EditText) findViewById(R.id.et_bank_name);
        bankCardEdit = (EditText) findViewById(R.id.et_bank_card);
        bankUserNameEdit = (EditText) findViewById(R.id.et_user_name);
        alipayCardEdit = (EditText) findViewById(R.id.et_zfb_card);
        alipayNameEdit = (EditText) findViewById(R.id.et_zfb_name);
        bankLayout = (LinearLayout) findViewById(R.id.rl_bank);

        alipayLayout = (LinearLayout) findViewById(R.id.rl_zfb);
        tipText = (TextView) findViewById(R.id.tv_tishi);
    }

    @Override
    public void initData() {
        loadAccountInfo();
    }

    @Override
    public void initListeners() {
        bankCheck.setOnClickListener(this);
        alipayCheck.setOnClickListener(this);
        commitButton.setOnClickListener(this);
    }

    @Override
    public void onInnerClick(View v) {
        switch (v.getId()) {

            // Each tap flips the flag and swaps the image between the checked and unchecked
            // mipmaps, so image and flag change together.
            case R.id.iv_bind_bank:
                if (bankChecked) {
                    bankCheck.setBackgroundResource(R.mipmap.zhuce_weixuanzhong);
                    bankChecked = false;
                } else {
                    bankCheck.setBackgroundResource(R.mipmap.zhuce_duigou);
                    bankChecked = true;
                }
                break;
            case R.id.iv_bind_zfb:
                if (alipayChecked) {
                    alipayCheck.setBackgroundResource(R.mipmap.zhuce_weixuanzhong);
                    alipayChecked = false;
                } else {
                    alipayCheck.setBackgroundResource(R.mipmap.zhuce_duigou);
                    alipayChecked = true;
                }
                break;

            case R.id.bt_commit:
                // With neither kind selected the commit is refused with a toast and nothing is
                // sent.
                if (!alipayChecked&&!bankChecked){
                    showToast("至少选择一种提现方式");
                    return;
                }
                // A blank bank field stops the commit before either request is sent.
                if (bankChecked) {
                    if (TextUtils.isEmpty(bankNameEdit.getText().toString())) {
                        showToast("开户行名称不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(bankCardEdit.getText().toString())) {
                        showToast("银行卡号不能为空");
                        return;
                    } else if (TextUtils.isEmpty(bankUserNameEdit.getText().toString())) {
                        showToast("账户名称不能为空");
                        return;
                    } else {
                        submitBankAccount();
                    }
                }
                // When bank is selected and valid its request has already gone out here, so a
                // blank Alipay field stops only the Alipay request; with both kinds valid, two
                // requests are sent, each with its own callback.
                if (alipayChecked) {
                    if (TextUtils.isEmpty(alipayCardEdit.getText().toString())) {
                        showToast("支付宝账号不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(alipayNameEdit.getText().toString())) {
                        showToast("账户名称不能为空");
                        return;
                    }
                    submitAlipayAccount();
                }
                break;
        }
    }


}
