/*
 * Shows a driver's balance and withdrawal accounts, and submits withdrawals. onResume asks for the
 * balance with TiXianBalanceCallback. loadBankList clears the current pick and asks for the
 * accounts, and TiXianBankListCallback handles that answer. A tap on an account row sets
 * checkedStyle and its tick; submitWithdraw then finds the matching account in banks and sends its
 * id with the typed amount. A delete goes through a confirmation dialog, and refreshData reloads
 * the account list afterwards.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Banks;
import com.ixrelin.lxgjsj.network.ApiConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现: the balance and the driver's withdrawal accounts (Alipay, bank card). The driver picks an
 * account and withdraws an amount to it, deletes an account, or adds one in BindAccountActivity.
 */
public class TiXianActivity extends BaseActivity {
    ProgressDialog progressDialog;
    TextView balanceText;
    Banks banks;
    /**
     * Guards submitWithdraw: while it is false, banks is never read there, so banks may still be
     * unset.
     */
    boolean hasBankAccount;

    LinearLayout alipayAddLayout;
    LinearLayout alipayInfoLayout;
    LinearLayout bankAddLayout;
    LinearLayout bankInfoLayout;
    TextView alipayNameText;
    TextView alipayCardText;
    TextView bankNameText;
    TextView bankUserNameText;
    TextView bankCardText;
    ImageView alipayCheckIcon;
    ImageView bankCheckIcon;

    private TextView titleView;
    private EditText amountEdit;
    private Button commitButton;
    /** Style of the account the driver tapped: 1 Alipay, 3 bank card, 0 none yet. */
    private int checkedStyle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ti_xian;
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("提现");
        balanceText = (TextView) findViewById(R.id.tv_jin_e);
        amountEdit = (EditText) findViewById(R.id.et_jin_e);
        commitButton = (Button) findViewById(R.id.bt_commit);

        alipayAddLayout = (LinearLayout) findViewById(R.id.ll_add_zfb);
        alipayInfoLayout = (LinearLayout) findViewById(R.id.ll_zfb);
        alipayNameText = (TextView) findViewById(R.id.tv_zfb_name);
        alipayCardText = (TextView) findViewById(R.id.tv_zfb_card);
        alipayCheckIcon = (ImageView) findViewById(R.id.iv_zfb);

        bankAddLayout = (LinearLayout) findViewById(R.id.ll_add_bank);
        bankInfoLayout = (LinearLayout) findViewById(R.id.ll_bank);
        bankNameText = (TextView) findViewById(R.id.tv_bank_name);
        bankUserNameText = (TextView) findViewById(R.id.tv_bank_user);
        bankCardText = (TextView) findViewById(R.id.tv_bank_card);
        bankCheckIcon = (ImageView) findViewById(R.id.iv_bank);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        alipayAddLayout.setOnClickListener(this);
        bankAddLayout.setOnClickListener(this);
        alipayInfoLayout.setOnClickListener(this);
        bankInfoLayout.setOnClickListener(this);
        findViewById(R.id.tv_del_zfb).setOnClickListener(this);
        findViewById(R.id.tv_del_bank).setOnClickListener(this);
        commitButton.setOnClickListener(this);
    }

    /**
     * 获取余额, then the accounts; on every resume, so an account added in BindAccountActivity
     * shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String url = ApiConstants.baseUrl + ApiConstants.queryDriverMoneyPath;
        Map<String, Object> params = new HashMap<>();
        // user.getDriver() must be non-null here, as in every request on this screen.
        params.put("Did", user.getDriver().getDid());
        httpClient.request(url, params, new TiXianBalanceCallback(this));
    }

    /** 查询提现账户; no account is picked until the answer checks a single one. */
    void loadBankList() {
        // Clears the pick and both ticks before asking, so a pick made against the old list does
        // not carry over to the new one.
        check(0);
        String url = ApiConstants.baseUrl + ApiConstants.queryUserBankPath;
        Map<String, Object> params = new HashMap<>();
        params.put("userid", user.getDriver().getDid());
        params.put("style", 2);
        httpClient.request(url, params, new TiXianBankListCallback(this));
    }

    /** After an account is deleted. */
    void refreshData() {
        loadBankList();
    }

    /** 删除提现账户; WithdrawCallback answers "删除账户成功". */
    void deleteAccount(int bankId) {
        String url = ApiConstants.baseUrl + ApiConstants.delUserBankPath;
        Map<String, Object> params = new HashMap<>();
        params.put("userid", user.getDriver().getDid());
        params.put("bankid", bankId);
        httpClient.request(url, params, new WithdrawCallback(this));
    }

    /** 提交提现申请 to the picked account; a single account is picked by TiXianBankListCallback. */
    private void submitWithdraw() {
        if (!hasBankAccount) {
            showToast("请先添加提现账户");
            return;
        }
        Banks.BankBean bank = null;
        for (Banks.BankBean item : banks.getBank()) {
            // With a single account, that account is used whatever checkedStyle is. With several,
            // the last one whose style equals checkedStyle wins. For example, accounts of styles 1
            // and 3 with checkedStyle 3 pick the card; with checkedStyle 0 neither matches, and
            // the toast below asks for a pick.
            if (banks.getBank().size() == 1 || item.getStyle() == checkedStyle) {
                bank = item;
            }
        }
        if (bank == null) {
            showToast("请选择提现账户");
            return;
        }
        String url = ApiConstants.baseUrl + ApiConstants.withdrawPath;
        Map<String, Object> params = new HashMap<>();
        params.put("userid", user.getDriver().getDid());
        params.put("bankid", bank.getBankid());
        // The amount is sent as the raw text of the field.
        params.put("money", amountEdit.getText().toString());
        httpClient.request(url, params, new TiXianSubmitCallback(this));
    }

    /** All but the last n characters as '*': maskText("6222020012345678", 4) is "************5678". */
    String maskText(String text, int n) {
        StringBuilder masked = new StringBuilder();
        for (int i = n; i < text.length(); i++) {
            masked.append('*');
        }
        return masked.append(text.substring(Math.max(0, text.length() - n))).toString();
    }

    private void check(int style) {
        // Only style 1 ticks the Alipay row and only style 3 the bank row; any other value, such
        // as 0, clears both ticks.
        checkedStyle = style;
        alipayCheckIcon.setBackgroundResource(style == 1 ? R.mipmap.zhuce_duigou : R.mipmap.zhuce_weixuanzhong);
        bankCheckIcon.setBackgroundResource(style == 3 ? R.mipmap.zhuce_duigou : R.mipmap.zhuce_weixuanzhong);
    }

    private void confirmDelete(String message, DialogInterface.OnClickListener listener) {
        // The cancel button has no listener, so it only closes the dialog. The given listener runs
        // only on 删除.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("删除", listener)
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onInnerClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_zfb:
            case R.id.ll_add_bank:
                // Both add rows open the same BindAccountActivity with no extra. onResume reloads
                // the accounts when the driver comes back.
                startActivity(new Intent(context, BindAccountActivity.class));
                break;
            case R.id.ll_zfb:
                check(1);
                break;
            case R.id.ll_bank:
                check(3);
                break;
            case R.id.tv_del_zfb:
                // The listener is attached to the 删除 button, so nothing is deleted if the driver
                // cancels.
                confirmDelete("确定删除该支付宝账户吗?", new TiXianBankStyle1Listener(this));
                break;
            case R.id.tv_del_bank:
                confirmDelete("确定删除该银行卡吗?", new TiXianBankStyle3Listener(this));
                break;
            case R.id.bt_commit:
                submitWithdraw();
                break;
        }
    }
}
