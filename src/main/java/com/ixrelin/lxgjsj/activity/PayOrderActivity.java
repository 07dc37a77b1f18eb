/*
 * Pays an order whose amount and id come in the "orderMoney" and "oid" extras, using one of three
 * methods picked with icons: balance, bank card or Alipay. Three flags keep exactly one method
 * selected, starting with balance, and the icon backgrounds follow them. The balance is reloaded
 * on each onResume. A balance payment is confirmed in a dialog and then posted by payOrder. Bank
 * and Alipay payments build a trade number from the user type, driver id and order id. A bank
 * screen that returns RESULT_OK closes this activity.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.crypto.AlipayPayer;

import java.util.HashMap;
import java.util.Map;

import static com.ixrelin.lxgjsj.network.ApiConstants.baseUrl;
import static com.ixrelin.lxgjsj.network.ApiConstants.payOrdersByBalancePath;
import static com.ixrelin.lxgjsj.network.ApiConstants.queryDriverMoneyPath;

public class PayOrderActivity extends BaseActivity {


    private TextView titleText;
    TextView balanceText;

    private Button commitButton;
    private String orderMoney;
    private String orderId;
    ProgressDialog progressDialog;
    private TextView orderMoneyText;
    String balance;
    /**
     * Exactly one of the three flags is true at any time, because each icon handler sets all
     * three.
     */
    private boolean useBalance = true;
    private boolean useAlipay = false;
    private boolean useBank = false;
    private ImageView balanceIcon;
    private ImageView bankIcon;
    private ImageView alipayIcon;

    /**
     * mode is sent as "type" along with the driver id, the order money string as received and the
     * order id; the reply goes to PayOrderResultCallback.
     */
    void payOrder(int mode) {
        String url = baseUrl + payOrdersByBalancePath;
        Map<String, Object> params = new HashMap<>();
        params.put("userid", user.getDriver().getDid());
        params.put("money", orderMoney);
        params.put("type", mode);
        params.put("oid", orderId);
        httpClient.request(url, params, new PayOrderResultCallback(this));
    }

    private void loadBalance(){
        String url = baseUrl + queryDriverMoneyPath;
        Map<String, Object> params = new HashMap<>();
        params.put("Did", user.getDriver().getDid());
        // The reply goes to PayBalanceCallback, which gets this activity.
        httpClient.request(url, params, new PayBalanceCallback(this));
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    @Override
    public void initViews() {
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("支付订单金额");
        balanceText = (TextView) findViewById(R.id.tv_jin_e);
        orderMoneyText = (TextView) findViewById(R.id.tv_order_money);
        commitButton = (Button) findViewById(R.id.bt_commit);
        balanceIcon = (ImageView) findViewById(R.id.iv_ye);
        bankIcon = (ImageView) findViewById(R.id.iv_bank);
        alipayIcon = (ImageView) findViewById(R.id.iv_zfb);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在加载数据");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Missing extras give null, and a null orderMoney makes Double.valueOf throw
        // NullPointerException on a balance commit.
        orderMoney = intent.getStringExtra("orderMoney");
        orderId = intent.getStringExtra("oid");
        orderMoneyText.setText(orderMoney);


    }

    @Override
    public void initListeners() {

        commitButton.setOnClickListener(this);
        balanceIcon.setOnClickListener(this);
        bankIcon.setOnClickListener(this);
        alipayIcon.setOnClickListener(this);
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code with RESULT_OK finishes the screen. Any other result code keeps it open
        // for another try.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onInnerClick(View v) {
        switch (v.getId()) {
            case R.id.bt_commit:
                if (useBalance) {
                    // Both strings must parse as numbers; a malformed balance throws. Until the
                    // balance arrives, or when its request failed, the tap shows the failure's
                    // toast. An equal amount is allowed to be paid from the balance.
                    if (balance == null) {
                        showToast(R.string.network_error);
                    } else if (Double.valueOf(orderMoney) <= Double.valueOf(balance)) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                        dialog.setMessage("订单金额将从余额中扣除");
                        dialog.setNegativeButton("取消", null);
                        dialog.setPositiveButton("确认支付", new PayOrderModeClickListener(this));
                        dialog.show();
                    } else {
                        // Only a toast here; switching methods is left to the icons.
                        showToast("您的余额不足，请选择其他支付方式");
                    }
                } else if (useBank) {

                        // Trade number: user-type prefix, driver id, "x" and order id
                        if (user.getDriver().getUserType() == 1) {

                        Intent intent = new Intent(context,BankPayActivity.class);
                        // The prefix is "3" for user type 1 and "4" otherwise, followed by the
                        // driver id, "x" and the order id as text. For example, did 12 and order
                        // "345" give "312x345", which did 1 and order "2345" cannot give.
                        intent.putExtra("oid","3"+user.getDriver().getDid()+"x"+orderId);
                        intent.putExtra("orderMoney",orderMoney);
                        // The request code 100 is not checked again in onActivityResult.
                        startActivityForResult(intent,100);
                    } else {
                            Intent intent = new Intent(context,BankPayActivity.class);
                            intent.putExtra("oid","4"+user.getDriver().getDid()+"x"+orderId);
                            intent.putExtra("orderMoney",orderMoney);
                            startActivityForResult(intent,100);
                    }

                }else if (useAlipay) {
                        // Uses the same trade-number scheme as the bank branch, with the order
                        // money passed as the amount.
                        if (user.getDriver().getUserType() == 1) {
                        String outTradeNo = "3" + user.getDriver().getDid()+"x"+orderId;
                        new AlipayPayer(this, outTradeNo,1).pay("行程金额", "旅行管家行程金额", orderMoney);
                    } else {
                        String outTradeNo = "4" + user.getDriver().getDid()+"x"+orderId;
                        new AlipayPayer(this, outTradeNo,1).pay("行程金额", "旅行管家行程金额", orderMoney);
                    }
                }

                break;
            // Choosing a method only sets the flags and icons; nothing is paid until commit is
            // tapped.
            case R.id.iv_ye:
                useBalance = true;
                useBank = false;
                useAlipay = false;
                // zhuce_duigou marks the selected method and zhuce_weixuanzhong marks the other
                // two.
                balanceIcon.setBackgroundResource(R.mipmap.zhuce_duigou);
                bankIcon.setBackgroundResource(R.mipmap.zhuce_weixuanzhong);
                alipayIcon.setBackgroundResource(R.mipmap.zhuce_weixuanzhong);
                break;
             case R.id.iv_bank:
                useBank = true;
                useAlipay = false;
                useBalance = false;
                bankIcon.setBackgroundResource(R.mipmap.zhuce_duigou);
                balanceIcon.setBackgroundResource(R.mipmap.zhuce_weixuanzhong);
                alipayIcon.setBackgroundResource(R.mipmap.zhuce_weixuanzhong);
                break;
            case R.id.iv_zfb:
                useAlipay = true;
                useBank = false;
                useBalance = false;
                alipayIcon.setBackgroundResource(R.mipmap.zhuce_duigou);
                bankIcon.setBackgroundResource(R.mipmap.zhuce_weixuanzhong);
                balanceIcon.setBackgroundResource(R.mipmap.zhuce_weixuanzhong);
                break;

        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the bank screen without RESULT_OK fetches a
        // fresh balance.
        loadBalance();

    }
}
