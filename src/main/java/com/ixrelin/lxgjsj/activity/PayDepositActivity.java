/*
 * Lets a driver pay a deposit for the id passed in the "wdid" extra. Each onResume reloads the
 * driver's balance through queryDriverMoneyPath. Tapping commit compares the deposit amount with
 * that balance. When the balance covers it, a confirm dialog offers to pay from the balance;
 * otherwise a dialog offers bank or Alipay payment. payDeposit posts the payment with a mode
 * number to payMarginByBalancePath, and loadDepositConfig queries a deposit setting. The responses
 * and button presses are handled by callback and listener classes that receive this activity.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;

import java.util.HashMap;
import java.util.Map;

import static com.ixrelin.lxgjsj.network.ApiConstants.baseUrl;
import static com.ixrelin.lxgjsj.network.ApiConstants.payMarginByBalancePath;
import static com.ixrelin.lxgjsj.network.ApiConstants.queryDriverMoneyPath;
import static com.ixrelin.lxgjsj.network.ApiConstants.queryPledgeByStylePath;

public class PayDepositActivity extends BaseActivity {


    private TextView titleText;
    TextView balanceText;
    TextView depositText;
    private Button commitButton;
    ProgressDialog progressDialog;
    /**
     * Kept as text and parsed with Double.valueOf on each commit tap; a non-numeric value throws
     * NumberFormatException.
     */
    String balance;
    AlertDialog.Builder balanceDialog;
    /**
     * Set from the intent, 0 when the extra is missing, and sent as the id of the deposit payment.
     */
    private int wdId;
    String amount;

    /**
     * mode is sent as "type" with the driver id as "userid" and the amount string as "money"; the
     * reply goes to DepositPayCallback.
     */
    void payDeposit(int mode) {
        String url = baseUrl + payMarginByBalancePath;
        Map<String, Object> params = new HashMap<>();
        params.put("userid", user.getDriver().getDid());
        params.put("money", amount);
        params.put("type", mode);
        params.put("id", wdId);
        httpClient.request(url, params, new DepositPayCallback(this));
    }

    private void loadBalance(){
        String url = baseUrl + queryDriverMoneyPath;
        Map<String, Object> params = new HashMap<>();
        params.put("Did", user.getDriver().getDid());
        httpClient.request(url, params, new DepositBalanceCallback(this));
    }

    final void loadDepositConfig() {
        String url = baseUrl + queryPledgeByStylePath;
        Map<String, Object> params = new HashMap<>();
        // Sends a fixed Style value and passes the reply to DepositLimitCallback.
        params.put("Style", 7772);
        httpClient.request(url, params, new DepositLimitCallback(this));
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_deposit;
    }

    @Override
    public void initViews() {
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("支付定金");
        balanceText = (TextView) findViewById(R.id.tv_jin_e);
        depositText = (TextView) findViewById(R.id.tv_ding_jin);
        commitButton = (Button) findViewById(R.id.bt_commit);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在加载数据");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(true);

        // Built once and reused each time the balance falls short. Both buttons hand off to
        // listener classes that get this activity.
        balanceDialog = new AlertDialog.Builder(this);
        balanceDialog.setMessage("您的余额不足，请选择其他支付方式");
        balanceDialog.setCancelable(true);
        balanceDialog.setNegativeButton("银联支付", new DepositBankPayClickListener(this));
        balanceDialog.setPositiveButton("支付宝支付", new DepositPayClickListener(this));
    }

    @Override
    public void initData() {
        wdId = getIntent().getIntExtra("wdid", 0);
    }

    @Override
    public void initListeners() {

        commitButton.setOnClickListener(this);
    }

    @Override
    public void onInnerClick(View v) {
        switch (v.getId()) {
            case R.id.bt_commit:

                // amount and balance are strings filled by the callbacks. A tap before both arrive,
                // or after one of them failed, shows the failure's toast. An amount equal to the
                // balance is still paid from the balance.
                if (amount == null || balance == null) {
                    showToast(R.string.network_error);
                } else if (Double.valueOf(amount) <= Double.valueOf(balance)) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("定金将从余额中扣除");
                    dialog.setNegativeButton("取消", null);
                    dialog.setPositiveButton("确认支付", new DepositModeClickListener(this));
                    dialog.show();
                } else {
                    // The same builder is shown again on each short-balance tap.
                    balanceDialog.show();
                }
                break;
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the balance is read again before each
        // visit's commit tap.
        loadBalance();

    }
}
