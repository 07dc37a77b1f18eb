/*
 * Covers the driver's order-taking screen and the deposit that accepting a trip requires. Three
 * tabs list open trips by kind. A row opens the trip details, and a pull or a tap on the
 * empty-list text loads again. The accept button routes by driver state to becoming a driver, the
 * account page or the deposit page. The deposit is then paid by balance, by topping up a short
 * balance through the bank page, or by Alipay, and the server's balances, deals and orders are
 * checked. Tests that point the static baseUrl at an unreachable port, or set the Alipay key, set
 * them back.
 */
package com.ixrelin.lxgjsj.activity;

import static com.ixrelin.lxgjsj.activity.PayOrderActivityTest.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.security.KeyPairGenerator;
import java.util.Base64;

public class ReceiveOrderActivityTest extends AppTestBase {
    /**
     * Indexed by tab position, so TABS[i] and KINDS[i] describe the same tab.
     */
    static final int[] TABS = {R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3};
    static final String[] KINDS = {"986", "987", "988"};
    /** The fields each tab's fragment keeps the driver's record in. */
    static final String[] DRIVER_FIELDS = {"driverUser", "driverUser", "driverUser"};

    /** An open trip of user 2001 of that kind (986 booking, 987 instant, 988 carpool). */
    JsonObject trip(String kind) {
        // The trip is published through the shared helper; overwriting wsubclass then decides
        // which tab lists it.
        JsonObject trip = publishedTrip("2001", "600", "2099-06-02 18:00:00");
        trip.getAsJsonObject("ware").addProperty("wsubclass", kind);
        return trip;
    }

    /** Logs in as that driver and opens receive orders from the home screen. */
    static ActivityController<ReceiveOrderActivity> openOrders(String phone) throws Exception {
        // Building from the intent the home screen started gives the activity the same extras a
        // real tap would.
        HomeActivity home = loggedIn(1, phone, DRIVER_PASSWORD);
        click(home, R.id.tv_jie_dan);
        return Robolectric.buildActivity(ReceiveOrderActivity.class, waitForNext(home)).setup();
    }

    @Test
    public void ordinaryUsersAreNotOfferedOrders() throws Exception {
        HomeActivity home = loggedIn(0, USER_PHONE, USER_PASSWORD);
        click(home, R.id.tv_jie_dan);
        assertEquals("普通用户不能进行改操作", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** Shows the tab (0 booking, 1 instant, 2 carpool) and returns its fragment. */
    static Fragment tab(ReceiveOrderActivity orders, int tab) {
        // The header is clicked so the pager shows that page before the fragment's view is read.
        click(orders, TABS[tab]);
        ViewPager pager = orders.findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
    }

    static ListView list(ReceiveOrderActivity orders, int tab) {
        return tab(orders, tab).getView().findViewById(R.id.listViwe);
    }

    /** Opens the deposit page of that trip, as the accept button does, once both amounts show. */
    static PayDepositActivity openDeposit(JsonObject trip) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayDepositActivity.class);
        intent.putExtra("wdid", trip.get("wdid").getAsInt());
        PayDepositActivity pay = Robolectric.buildActivity(PayDepositActivity.class, intent).setup().get();
        waitFor(() -> !pay.progressDialog.isShowing());
        return pay;
    }

    @Test
    public void listsTheOpenTripsOfEachKind() throws Exception {
        JsonObject[] trips = {trip("986"), trip("987"), trip("988")};
        // A second instant trip, taken by 1002, must stay off the list, so each tab shows exactly
        // one row.
        server.take(trip("987").get("wdid").getAsInt(), "1002");
        ReceiveOrderActivity orders = openOrders(DRIVER_PHONE).get();
        assertEquals("开始接单", text(orders.getWindow().getDecorView(), R.id.tv_title));
        for (int i = 0; i < 3; i++) {
            ListView list = list(orders, i);
            assertTrue(orders.findViewById(TABS[i]).isSelected());
            waitFor(() -> list.getAdapter().getCount() == 1);
            View first = row(list, 0);
            assertEquals("硬座车|5座", text(first, R.id.tv_car_tepy));
            // The contact phone shows only its first three and last four digits.
            assertEquals("137****0007", text(first, R.id.tv_lian_xi_dh));
            assertEquals("2001-06-01 08:00", text(first, R.id.tv_start_date));
            assertEquals("包吃住 不包油 开发票", text(first, R.id.tv_bao_chi_zhu) + " "
                    + text(first, R.id.tv_bao_you) + " " + text(first, R.id.tv_kai_fP));
            // Tapping a row opens the trip details with its wdid and a wdgpeople of 3.
            list.performItemClick(first, 0, 0);
            Intent schedule = waitForNext(orders);
            assertEquals(ScheduleInfoActivity.class.getName(), schedule.getComponent().getClassName());
            assertEquals(trips[i].get("wdid").getAsInt(), schedule.getIntExtra("wdid", 0));
            assertEquals(3, schedule.getIntExtra("wdgpeople", 0));
        }

        // a pull brings a newly published trip
        trip("988");
        SwipeRefreshLayout layout = tab(orders, 2).getView().findViewById(R.id.swip_layout);
        // Pulling refreshes the carpool list to two rows, and the spinner must stop afterwards.
        pull(layout);
        ListView carpool = list(orders, 2);
        waitFor(() -> carpool.getAdapter().getCount() == 2);
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void anEmptyOrFailedListSaysSoAndItsTextLoadsAgain() throws Exception {
        ReceiveOrderActivity orders = openOrders(DRIVER_PHONE).get();
        View instant = tab(orders, 1).getView();
        TextView text = instant.findViewById(R.id.tv_fa_bu1);
        // An empty instant list shows the no-orders text inside the ll_dian_ji layout.
        waitFor(() -> "暂无订单".equals(text.getText().toString()));
        assertEquals(View.VISIBLE, instant.findViewById(R.id.ll_dian_ji).getVisibility());

        String url = ApiConstants.baseUrl;
        // While the server is unreachable, tapping the text reloads and fails, and the text
        // changes to tap-to-refresh. After the URL is restored and a trip published, the next tap
        // fills the list and hides the layout.
        ApiConstants.baseUrl = "http://localhost:1";
        text.performClick();
        waitFor(() -> "点击刷新".equals(text.getText().toString()));
        ApiConstants.baseUrl = url;
        trip("987");
        text.performClick();
        ListView list = instant.findViewById(R.id.listViwe);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(View.GONE, instant.findViewById(R.id.ll_dian_ji).getVisibility());
    }

    @Test
    public void acceptingFollowsTheDriverState() throws Exception {
        JsonObject[] trips = {trip("986"), trip("987"), trip("988")};
        loggedIn(1, DRIVER_PHONE, DRIVER_PASSWORD);
        JsonObject driver = server.account(DRIVER_PHONE, 1);
        // Each driver state gets a fresh screen, and the test waits for the fragment's driverUser
        // field, so the accept click sees the state just set.
        for (int state : new int[] {3, 0, 5, 1}) {
            driver.addProperty("state", state);
            ReceiveOrderActivity orders = Robolectric.buildActivity(ReceiveOrderActivity.class).setup().get();
            for (int i = 0; i < 3; i++) {
                Fragment fragment = tab(orders, i);
                ListView list = fragment.getView().findViewById(R.id.listViwe);
                String field = DRIVER_FIELDS[i];
                waitFor(() -> list.getAdapter().getCount() == 1
                        && ReflectionHelpers.getField(fragment, field) != null);
                row(list, 0).findViewById(R.id.bt_jie_dan).performClick();
                // State 0 puts its text in the dialog title; the other states put it in the
                // message.
                String shown = state == 0 ? dialogTitle() : dialogMessage();
                clickDialogButton(DialogInterface.BUTTON_POSITIVE);
                Intent next = shadowOf(orders).getNextStartedActivity();
                // State 3 leads to ChengWeiActivity, 0 starts nothing, 5 leads to
                // MyAccountActivity, and 1 falls to the default and opens the deposit page for
                // that row's trip.
                switch (state) {
                    case 3:
                        assertEquals("您还未认真成为司机,不可以接单", shown);
                        assertEquals(ChengWeiActivity.class.getName(), next.getComponent().getClassName());
                        break;
                    case 0:
                        assertEquals("您申请成为司机正在审核中,请耐心等待", shown);
                        assertNull(next);
                        break;
                    case 5:
                        assertEquals("您现在在休息状态中,不可以接单", shown);
                        assertEquals(MyAccountActivity.class.getName(), next.getComponent().getClassName());
                        break;
                    default:
                        assertTrue(shown, shown.startsWith("如有车辆必须在订单开始前六小时前告知司机及平台"));
                        assertEquals(PayDepositActivity.class.getName(), next.getComponent().getClassName());
                        assertEquals(trips[i].get("wdid").getAsInt(), next.getIntExtra("wdid", 0));
                }
            }
        }
    }

    @Test
    public void paysTheDepositByBalanceAndTheTripLeavesTheList() throws Exception {
        JsonObject trip = trip("986");
        ActivityController<ReceiveOrderActivity> controller = openOrders(DRIVER_PHONE);
        ReceiveOrderActivity orders = controller.get();
        Fragment booking = tab(orders, 0);
        ListView list = booking.getView().findViewById(R.id.listViwe);
        waitFor(() -> list.getAdapter().getCount() == 1
                && ReflectionHelpers.getField(booking, "driverUser") != null);
        row(list, 0).findViewById(R.id.bt_jie_dan).performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        PayDepositActivity pay = launch(shadowOf(orders).getNextStartedActivity());
        waitFor(() -> !pay.progressDialog.isShowing());
        assertEquals("120.5元", pay.balanceText.getText().toString());
        // Paying the 100 deposit from 120.5 leaves 20.5; one deal is recorded for 1001 with style
        // 0 and price 100.0, and an order for the trip with userid 1001 and state 1.
        assertEquals("100元", pay.depositText.getText().toString());

        click(pay, R.id.bt_commit);
        assertEquals("定金将从余额中扣除", dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitForToast("支付成功");
        assertTrue(pay.isFinishing());
        assertEquals(20.5, server.account(DRIVER_PHONE, 1).get("balance").getAsDouble(), 0.001);
        assertEquals("1001 0 100.0", server.deals.get(0).get("userid") + " "
                + server.deals.get(0).get("style").getAsString() + " " + server.deals.get(0).get("ddprice"));
        JsonObject order = server.orders.values().stream()
                .filter(o -> o.get("wdid").getAsInt() == trip.get("wdid").getAsInt()).findFirst().get();
        assertEquals("1001 1", order.get("userid") + " " + order.get("state"));

        // Resuming reloads the booking list; the accepted trip is gone, so the list is empty and
        // the no-orders text shows.
        controller.pause().resume();
        TextView text = booking.getView().findViewById(R.id.tv_fa_bu1);
        waitFor(() -> booking.getView().findViewById(R.id.ll_dian_ji).getVisibility() == View.VISIBLE);
        assertEquals("暂无订单", text.getText().toString());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void aTripTakenMeanwhileLeavesItsList() throws Exception {
        JsonObject[] trips = {trip("986"), trip("987"), trip("988")};
        ReceiveOrderActivity orders = openOrders(DRIVER_PHONE).get();
        for (int i = 0; i < 3; i++) {
            ListView list = list(orders, i);
            // The list sits directly inside the swipe layout, so its parent is the refresh
            // control.
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
            waitFor(() -> list.getAdapter().getCount() == 1);
            // The trip is taken after it was listed, so only the pull's reload can drop it.
            server.take(trips[i].get("wdid").getAsInt(), "1002");
            pull(swipe);
            waitFor(() -> !swipe.isRefreshing());
            assertEquals(0, list.getAdapter().getCount());
        }
    }

    @Test
    public void theServerRefusesATakenTripOrAShortBalance() throws Exception {
        loggedIn(1, DRIVER_PHONE, DRIVER_PASSWORD);
        JsonObject trip = trip("987");
        PayDepositActivity pay = openDeposit(trip);
        // The trip is taken after the deposit page loaded, so the device still allows paying and
        // only the server refuses.
        server.take(trip.get("wdid").getAsInt(), "1002");
        click(pay, R.id.bt_commit);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitForToast("该订单已被接,请选择其他订单");
        assertFalse(pay.isFinishing());

        JsonObject other = trip("987");
        PayDepositActivity again = openDeposit(other);
        // The balance drops to 50 after the page showed 120.5, so the device lets the payment
        // through and the server refuses it. The refusal surfaces as the network error, and the
        // balance and deal count stay as they were.
        server.account(DRIVER_PHONE, 1).addProperty("balance", 50);
        click(again, R.id.bt_commit);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitForToast(again.getString(R.string.network_error));
        assertFalse(again.isFinishing());
        assertEquals(50, server.account(DRIVER_PHONE, 1).get("balance").getAsDouble(), 0.001);
        assertEquals(0, server.deals.size());
        assertEquals(2, server.orders.size());
    }

    @Test
    public void payingAfterTheBalanceFailedShowsTheFailure() throws Exception {
        loggedIn(1, DRIVER_PHONE, DRIVER_PASSWORD);
        String url = ApiConstants.baseUrl;
        ApiConstants.baseUrl = "http://localhost:1";
        // The deposit page opens while the server is unreachable, so its amounts never load;
        // paying after the URL is restored still shows the network error.
        PayDepositActivity pay = openDeposit(trip("986"));
        ApiConstants.baseUrl = url;
        ShadowToast.reset();
        click(pay, R.id.bt_commit);
        assertEquals(pay.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aShortBalanceIsPaidUpAtTheBankAndThenPaysTheDeposit() throws Exception {
        // Account 13800000003 starts at 0, short of the 100 deposit, so the page opens with a
        // prompt; its negative button leads to the bank page.
        loggedIn(1, "13800000003", DRIVER_PASSWORD);
        JsonObject trip = trip("988");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayDepositActivity.class);
        intent.putExtra("wdid", trip.get("wdid").getAsInt());
        ActivityController<PayDepositActivity> controller =
                Robolectric.buildActivity(PayDepositActivity.class, intent).setup();
        PayDepositActivity pay = controller.get();
        waitFor(() -> !pay.progressDialog.isShowing());
        assertEquals("您的余额不足，请选择其他支付方式", dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        Intent toBank = shadowOf(pay).getNextStartedActivity();
        String trade = toBank.getStringExtra("oid");
        // The top-up trade number is 21002 followed by thirteen digits.
        assertTrue(trade, trade.matches("21002\\d{13}"));

        BankPayActivity bank = launch(toBank);
        WebView web = bank.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String shown = get(shadowOf(web).getLastLoadedUrl());
        assertTrue(shown, shown.contains("100") && shown.contains("未支付"));
        // The balance stays 0 until the bank's return page is reached.
        assertEquals(0, server.account("13800000003", 1).get("balance").getAsDouble(), 0.001);

        String received = server.url() + "/platform/received.html?oid=" + trade;
        assertTrue(get(received).contains("已支付"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, received);
        waitForToast("支付成功");
        assertEquals(Activity.RESULT_OK, shadowOf(bank).getResultCode());
        // The top-up is recorded as one deal for 1002 with style 1 and price 100.0.
        assertEquals("1002 1 100.0", server.deals.get(0).get("userid") + " "
                + server.deals.get(0).get("style").getAsString() + " " + server.deals.get(0).get("ddprice"));

        // Resuming reloads the balance, now 100.0; paying the 100 deposit then brings it back to 0
        // and leaves exactly one order for this trip.
        controller.pause().resume();
        waitFor(() -> "100.0元".equals(pay.balanceText.getText().toString()));
        waitFor(() -> !pay.progressDialog.isShowing());
        ShadowToast.reset();
        click(pay, R.id.bt_commit);
        assertEquals("定金将从余额中扣除", dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitForToast("支付成功");
        assertTrue(pay.isFinishing());
        assertEquals(0, server.account("13800000003", 1).get("balance").getAsDouble(), 0.001);
        assertEquals(1, server.orders.values().stream()
                .filter(o -> o.get("wdid").getAsInt() == trip.get("wdid").getAsInt()).count());
    }

    @Test
    public void alipayAnsweringUnpaidLeavesTheDepositUnpaid() throws Exception {
        loggedIn(1, "13800000003", DRIVER_PASSWORD);
        PayDepositActivity pay = openDeposit(trip("986"));
        // With a key set the Alipay order is signed, and the stub's default unpaid answer fails
        // the payment.
        AlipayPayer.privateKey = Base64.getMimeEncoder().encodeToString(
                KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate().getEncoded());
        try {
            click(pay, R.id.bt_commit);
            clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            waitForToast("支付失败");
        } finally {
            AlipayPayer.privateKey = "";
        }
        assertFalse(pay.isFinishing());
        // The signed order carries a 21002-prefixed trade number, the deposit subject and body,
        // and a total fee of 100.
        assertTrue(PayTask.lastOrder(), PayTask.lastOrder().matches(".*&out_trade_no=\"21002\\d{13}\""
                + "&subject=\"行程押金\"&body=\"旅行管家行程押金\"&total_fee=\"100\".*"));
        // An unpaid answer leaves a single order and no deals.
        assertEquals(1, server.orders.size());
        assertEquals(0, server.deals.size());
    }
}
