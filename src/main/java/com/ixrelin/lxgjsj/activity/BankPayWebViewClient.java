/*
 * Keeps every link of the bank payment page inside its WebView and reacts to URLs along the way.
 * Reaching the received page toasts success, sets RESULT_OK and closes the activity, and reaching
 * the cashier callback asks the activity to request the payment URL again. When a page finishes
 * loading, the activity's title bar is shown only for the union1 page.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 自定义WebViewClient并且把url传进去显示
 */
class BankPayWebViewClient extends WebViewClient {
    final BankPayActivity activity;

    BankPayWebViewClient(BankPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("shouldOverrideUrlLoading：：", url);
        // Loading the URL here and returning true keeps navigation inside this WebView; the URL
        // checks below run after the load has started.
        view.loadUrl(url);
        if (url.contains("platform/received.html")) { // 充值成功
            activity.showToast("支付成功");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        if (url.contains("https://mcashier.95516.com/mobile/authPay/callback.action")) { // 交易结束
            activity.requestPayUrl();
        }
        return true;
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return super.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.e("onPageFinished：：", url);
        if (url.contains("platform/union1.jsp")) {
            activity.titleLayout.setVisibility(View.VISIBLE);
        } else {
            activity.titleLayout.setVisibility(View.GONE);
        }
    }
}
