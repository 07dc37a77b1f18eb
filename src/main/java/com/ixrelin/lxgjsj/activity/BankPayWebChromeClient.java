/*
 * Dismisses BankPayActivity's progress dialog when the WebView reports a load progress of 100; any
 * lower progress value leaves it showing.
 */
package com.ixrelin.lxgjsj.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BankPayWebChromeClient extends WebChromeClient {

    final BankPayActivity activity;

    BankPayWebChromeClient(BankPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        if (progress == 100) {
            activity.progressDialog.dismiss();
        }
    }
}
