/*
 * Shows a bank-card payment page in a WebView for one order. initData reads the order id and
 * amount from the launching Intent and calls requestPayUrl, which posts them with the driver's id
 * through BankPayCallback. loadPaymentPage sets up the WebView and opens a given URL, and the back
 * key walks the WebView history before leaving the screen.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.network.ApiConstants;

import java.util.HashMap;
import java.util.Map;

public class BankPayActivity extends BaseActivity {


    private WebView webView;
    private TextView titleView;
    RelativeLayout titleLayout;
    ProgressDialog progressDialog;

   private String orderId;


    private String orderMoney;



    /**
     * Turns on JavaScript and zoom and the narrow-columns layout before loading the URL, then
     * attaches page and chrome clients built around this activity.
     */
    void loadPaymentPage(String url) {

        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(true);
        webSetting.setLayoutAlgorithm(
           WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        );
        webView.loadUrl(url);
        webView.setWebViewClient(new BankPayWebViewClient(this));
        webView.setWebChromeClient(new BankPayWebChromeClient(this));
    }


    /**
     * Needs user filled by loadSavedUser and orderId set by initData, so it must run after both;
     * orderId must be non-empty because substring(0,1) is evaluated for the log and the check.
     */
    final void requestPayUrl() {
        String url =  ApiConstants.baseUrl+ ApiConstants.getOpenUrlPath;

        Map<String,Object> params=new HashMap<>();
        params.put("userid" , user.getDriver().getDid());
        params.put("style",2);
        params.put("oid" , orderId);
        Log.e("oid.substring(0)：：",orderId.substring(0,1));
        // 订单号以 3 开头时附带金额
        if(orderId.substring(0,1).equals("3")){
            // For orderId "3001" the first character is "3", so fee is sent; for "2001" the
            // request goes without it.
            params.put("fee", orderMoney);
        }
        httpClient.request(url, params, new BankPayCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_pay;
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("银联支付");
        webView = (WebView) findViewById(R.id.webView);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在加载数据");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(true);

    }

    @Override
    public void initData() {
        Intent getDataIntent=getIntent();
        orderId=getDataIntent.getStringExtra("oid");
        orderMoney=getDataIntent.getStringExtra("orderMoney");
        requestPayUrl();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With web history present the key returns one page and is consumed; otherwise the default
        // back handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
