package com.ixrelin.lxgjsj.crypto;

import android.app.Activity;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.ixrelin.lxgjsj.network.ApiConstants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Pays a trade through Alipay: builds the order string (trade number, subject, body, price),
 * signs it with the merchant's RSA key and runs PayTask off the main thread; the outcome is shown
 * on it, and a paid trade closes the screen with RESULT_OK. type is 0 for a deposit and 1 for an
 * order; the server's notify URL carries it.
 * The merchant settings ship empty: the project holds no key, and nothing is signed without one.
 */
public class AlipayPayer {
    public static String partner = "";
    public static String seller = "";
    /** The merchant's RSA private key, PKCS#8 in Base64. */
    public static String privateKey = "";

    private final Activity activity;
    private final String outTradeNo;
    private final int type;

    public AlipayPayer(Activity activity, String outTradeNo, int type) {
        this.activity = activity;
        this.outTradeNo = outTradeNo;
        this.type = type;
    }

    public void pay(String subject, String body, String price) {
        // The signature covers exactly this text, so the fields' order, quoting and separators
        // must stay as they are. subject, body and price go in unescaped, so none may contain a
        // double quote.
        String orderInfo = "partner=\"" + partner + "\""
                + "&seller_id=\"" + seller + "\""
                + "&out_trade_no=\"" + outTradeNo + "\""
                + "&subject=\"" + subject + "\""
                + "&body=\"" + body + "\""
                + "&total_fee=\"" + price + "\""
                + "&notify_url=\"" + ApiConstants.baseUrl + ApiConstants.alipayNotifyPath
                + "?type=" + type + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\"";
        String sign = RsaSigner.sign(orderInfo, privateKey);
        // A missing signature stops here with a toast, and nothing reaches PayTask.
        if (sign == null) {
            Toast.makeText(activity, "支付宝签名失败", Toast.LENGTH_SHORT).show();
            return;
        }
        final String payInfo;
        try {
            // Only the signature is URL-encoded, after signing. sign and sign_type lie outside the
            // signed text.
            payInfo = orderInfo + "&sign=\"" + URLEncoder.encode(sign, "UTF-8")
                    + "\"&sign_type=\"RSA\"";
        } catch (UnsupportedEncodingException e) {
            // Every Java runtime supports UTF-8, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread. The toast and
        // finish go back through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(payInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showResult(result.get("resultStatus"));
                    }
                });
            }
        }).start();
    }

    private void showResult(String status) {
        // Only "9000" counts as paid. Every other status, or a missing one, shows failure and
        // leaves the screen open.
        if ("9000".equals(status)) {
            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
            // The result is set before finish so the calling screen receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }
}
