/*
 * Exercises paying for a finished trip by balance, through the bank web page and through Alipay.
 * openPayment publishes a trip by the given account and has driver 1002 take it. It then logs in
 * and taps the finish button on the last taken-trip row to reach the payment screen. It keeps the
 * server's order record in the order field so that later assertions can read its state. Tests that
 * point the static ApiConstants.baseUrl at an unreachable port, or set AlipayPayer.privateKey, set
 * them back, so later tests see the usual server and no key.
 */
package com.ixrelin.lxgjsj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.crypto.AlipayPayer;
import com.ixrelin.lxgjsj.network.ApiConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

public class PayOrderActivityTest extends AppTestBase {
    /**
     * The tests read state from this object after paying and expect the server's change, from 1 to
     * 2, to show here.
     */
    JsonObject order;

    /** Logs in and pays, from my taken trips, a new trip of the user's that driver 1002 took. */
    PayOrderActivity openPayment(int type, String phone, String password, String price)
            throws Exception {
        String author = server.account(phone, type).get("id").getAsString();
        order = server.take(publishedTrip(author, price, "2099-06-02 18:00:00").get("wdid").getAsInt(),
                "1002");
        MyPublicActivity mine = MyPublicActivityTest.openMine(type, phone, password).get();
        ListView taken = MyPublicActivityTest.list(mine, 1);
        waitFor(() -> taken.getAdapter().getCount() > 0);
        // Taps the last row, where the trip just taken is expected to be.
        row(taken, taken.getAdapter().getCount() - 1)
                .findViewById(R.id.tv_wan_cheng).performClick();
        PayOrderActivity pay = launch(waitForNext(mine));
        // The balance text filling in marks the payment screen as loaded.
        waitFor(() -> pay.balanceText.getText().length() > 0);
        return pay;
    }

    /**
     * Fetches a page from the test server and decodes the whole body as UTF-8; try-with-resources
     * closes the stream even when the read fails.
     */
    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void paysAnOrderByBalance() throws Exception {
        PayOrderActivity pay = openPayment(1, DRIVER_PHONE, DRIVER_PASSWORD, "100");
        assertEquals("120.5元", pay.balanceText.getText().toString());
        assertEquals("100", ((TextView) pay.findViewById(R.id.tv_order_money)).getText().toString());
        click(pay, R.id.bt_commit);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitForToast("支付成功");
        assertTrue(pay.isFinishing());

        // Payer 1001 goes from 120.5 to 20.5 after paying 100, and 1002's account 13800000003
        // rises from 0 to 100. The server records two deals: style 0 with price 100.0 for the
        // payer, then style 1 for the payee.
        assertEquals(2, order.get("state").getAsInt());
        assertEquals(20.5, server.account(DRIVER_PHONE, 1).get("balance").getAsDouble(), 0.001);
        assertEquals(100, server.account("13800000003", 1).get("balance").getAsDouble(), 0.001);
        assertEquals(2, server.deals.size());
        assertEquals("1001 0 100.0", server.deals.get(0).get("userid") + " "
                + server.deals.get(0).get("style").getAsString() + " " + server.deals.get(0).get("ddprice"));
        assertEquals("1002 1", server.deals.get(1).get("userid") + " "
                + server.deals.get(1).get("style").getAsString());
    }

    @Test
    public void aShortBalanceOrAnOrdinaryUserIsNotCharged() throws Exception {
        PayOrderActivity pay = openPayment(1, DRIVER_PHONE, DRIVER_PASSWORD, "500");
        // The request count is snapshotted because a price of 500 against a balance of 120.5 must
        // be refused on the device, with no call to the server.
        int requests = server.requests();
        click(pay, R.id.bt_commit);
        assertEquals("您的余额不足，请选择其他支付方式", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.requests());

        // An ordinary user (type 0) gets past the confirmation but is refused. No deal is recorded
        // and the balance stays 35.0.
        pay = openPayment(0, USER_PHONE, USER_PASSWORD, "10");
        click(pay, R.id.bt_commit);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("此功能未对普通用户开放，请选择其他支付方式", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.deals.size());
        assertEquals(35.0, server.account(USER_PHONE, 0).get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void payingByBalanceAfterTheBalanceFailedShowsTheFailure() throws Exception {
        loggedIn(1, DRIVER_PHONE, DRIVER_PASSWORD);
        String url = ApiConstants.baseUrl;
        // With the server unreachable, the balance load at startup fails with the network error
        // toast; the URL is restored afterwards.
        ApiConstants.baseUrl = "http://localhost:1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class)
                .putExtra("orderMoney", "100").putExtra("oid", "1");
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
        waitForToast(pay.getString(R.string.network_error));
        ApiConstants.baseUrl = url;
        // Clearing the toasts ensures the next toast checked comes from the pay click.
        ShadowToast.reset();
        click(pay, R.id.bt_commit);
        assertEquals(pay.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // With the balance never loaded, paying shows the network error again and the screen stays
        // open.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void paysAnOrderThroughTheBankPage() throws Exception {
        PayOrderActivity pay = openPayment(0, USER_PHONE, USER_PASSWORD, "300");
        click(pay, R.id.iv_bank);
        click(pay, R.id.bt_commit);
        Intent toBank = waitForNext(pay);
        // The bank trade number is the prefix 42001x followed by the order id.
        String trade = "42001x" + order.get("oid").getAsString();
        assertEquals(trade, toBank.getStringExtra("oid"));
        BankPayActivity bank = launch(toBank);
        WebView web = bank.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String page = shadowOf(web).getLastLoadedUrl();
        assertEquals(server.url() + "/platform/union1.jsp?oid=" + trade, page);
        // A finished page load shows the title bar, and progress 100 dismisses the loading dialog.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        assertEquals(View.VISIBLE, bank.titleLayout.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertFalse(bank.progressDialog.isShowing());
        // Fetched directly, the page shows the 300 amount as unpaid and no return link, and the
        // order is still in state 1.
        String shown = get(page);
        assertTrue(shown, shown.contains("300") && shown.contains("未支付")
                && !shown.contains("received.html"));
        assertEquals(1, order.get("state").getAsInt());

        // the bank's end of a transaction asks for the payment page again
        int requests = server.requests();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "https://mcashier.95516.com/mobile/authPay/callback.action");
        // Exactly one more server request shows that the callback URL made the page load again.
        waitFor(() -> server.requests() == requests + 1);

        // paid at the bank, which then returns to received.html
        String received = server.url() + "/platform/received.html?oid=" + trade;
        // The server marks the trade paid before the web view reaches the return page, whose
        // interception then makes the bank screen toast and finish with RESULT_OK.
        assertTrue(get(received).contains("已支付"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, received);
        waitForToast("支付成功");
        assertTrue(bank.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(bank).getResultCode());
        // Robolectric does not deliver the bank screen's result by itself, so the result is passed
        // to the payment screen by hand, and it then closes.
        shadowOf(pay).receiveResult(toBank, Activity.RESULT_OK, null);
        assertTrue(pay.isFinishing());
        assertEquals(2, order.get("state").getAsInt());
        assertEquals("2001 0", server.deals.get(0).get("userid") + " "
                + server.deals.get(0).get("style").getAsString());
    }

    @Test
    public void paysAnOrderThroughAlipay() throws Exception {
        PayOrderActivity pay = openPayment(0, USER_PHONE, USER_PASSWORD, "300");
        click(pay, R.id.iv_zfb);
        click(pay, R.id.bt_commit);
        // Before any key is set the order cannot be signed, and a toast says so.
        assertEquals("支付宝签名失败", ShadowToast.getTextOfLatestToast());

        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // An RSA private key in its standard PKCS#8 encoding, MIME Base64 encoded, is what the
        // payer signs with.
        AlipayPayer.privateKey = Base64.getMimeEncoder().encodeToString(keys.getPrivate().getEncoded());
        try {
            click(pay, R.id.bt_commit);
            // The stubbed PayTask answers unpaid until answerPaid(true), so this attempt fails but
            // leaves the signed order for inspection.
            waitForToast("支付失败");
            assertFalse(pay.isFinishing());
            String signed = PayTask.lastOrder();
            // The signed text ends before the seven characters of &sign=" that open the signature.
            // The signature runs up to "&sign_type and is URL-decoded, then Base64-decoded, then
            // checked with SHA1withRSA against the public key.
            int at = signed.indexOf("&sign=\"");
            String info = signed.substring(0, at);
            assertTrue(info, info.contains("&out_trade_no=\"42001x" + order.get("oid").getAsString()
                    + "\"&subject=\"行程金额\"&body=\"旅行管家行程金额\"&total_fee=\"300\""));
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(keys.getPublic());
            signature.update(info.getBytes(StandardCharsets.UTF_8));
            assertTrue(signature.verify(Base64.getDecoder().decode(URLDecoder.decode(
                    signed.substring(at + 7, signed.indexOf("\"&sign_type")), "UTF-8"))));

            PayTask.answerPaid(true);
            click(pay, R.id.bt_commit);
            waitForToast("支付成功");
            assertTrue(pay.isFinishing());
        } finally {
            // Both statics are set back even when an assertion fails, so other tests start with an
            // unpaid answer and no key.
            PayTask.answerPaid(false);
            AlipayPayer.privateKey = "";
        }
    }
}
