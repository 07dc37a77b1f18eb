/*
 * Tests the driver's order screen, whose pager holds an awaiting tab and a completed tab. Orders
 * are made on `server` through `awaiting`. Tests then set a new state on the returned object
 * between list loads, to act as the publisher changing the order meanwhile. The screen is reached
 * through `openFromMyAccount`, or built directly as a notice would open it. Checks cover retry and
 * pull refresh, row fields and buttons, cancelling with its balance moves and deal records, and
 * deleting a completed order from the driver's list only.
 */
package com.ixrelin.lxgjsj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrelin.lxgjsj.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyOrderActivityTest extends AppTestBase {

    /** The page of the tab: 0 awaiting, 1 completed. */
    static View page(MyOrderActivity mine, int tab) {
        ViewPager pager = mine.findViewById(R.id.viewPager);
        // A fragment's getView is null until its view exists, so this only works once the pager
        // has built that page.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /** A new trip of the seeded user, taken by the seeded driver and paid. */
    JsonObject awaiting(String price) {
        // The trip is published by user 2001 with an end in 2099 and taken by driver 1001, then
        // given state 2, the state the awaiting tab lists.
        JsonObject order = server.take(publishedTrip("2001", price, "2099-06-02 18:00:00")
                .get("wdid").getAsInt(), "1001");
        order.addProperty("state", 2);
        return order;
    }

    @Test
    public void awaitingOrdersAreRetriedRefreshedAndOpened() throws Exception {
        MyOrderActivity mine = openFromMyAccount(R.id.ll_ding_dan);
        View page = page(mine, 0);
        ListView list = page.findViewById(R.id.listViwe);
        TextView prompt = page.findViewById(R.id.tv_fa_bu1);
        waitFor(() -> prompt.getText().toString().equals("暂无订单"));

        String first = awaiting("300").get("oid").getAsString();
        // Tapping the empty prompt reloads, which picks up the order added after the first load.
        prompt.performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(View.GONE, page.findViewById(R.id.ll_dian_ji).getVisibility());
        View row = row(list, 0);
        assertEquals(first, text(row, R.id.tv_ding_dan_hao));
        assertEquals("包吃住 不包油 不包杂费 开发票", text(row, R.id.tv_is_Bao_chi_zhu));
        // The end is shown without seconds: "2099-06-02 18:00:00" becomes "2099-06-02 18:00".
        assertEquals("2099-06-02 18:00", text(row, R.id.tv_end_date));
        assertEquals("300", text(row, R.id.tv_jin_e));
        assertEquals("取消订单", text(row, R.id.tv_wan_cheng));
        assertEquals(View.GONE, row.findViewById(R.id.tv_yi_wanC).getVisibility());

        String second = awaiting("400").get("oid").getAsString();
        SwipeRefreshLayout swipe = page.findViewById(R.id.swip_layout);
        pull(swipe);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(2, list.getAdapter().getCount());

        // Position 1 holds the second order, so rows here follow the order in which they were
        // created.
        list.performItemClick(row(list, 1), 1, 1);
        Intent open = waitForNext(mine);
        OrderInfoActivity info = launch(open);
        assertEquals(second, text(info.getWindow().getDecorView(), R.id.tv_ding_dan_hao));
    }

    @Test
    public void anOrderFinishedMeanwhileLeavesTheAwaitingList() throws Exception {
        JsonObject order = awaiting("300");
        MyOrderActivity mine = openFromMyAccount(R.id.ll_ding_dan);
        View page = page(mine, 0);
        ListView list = page.findViewById(R.id.listViwe);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // the publisher finished it meanwhile
        order.addProperty("state", 16);
        SwipeRefreshLayout swipe = page.findViewById(R.id.swip_layout);
        pull(swipe);
        waitFor(() -> !swipe.isRefreshing());
        // Once the refresh drops the finished order, the empty prompt returns.
        assertEquals("暂无订单", text(page, R.id.tv_fa_bu1));
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void aNoticeOpensMyOrdersBeforeABalanceIsStored() throws Exception {
        // nothing stored yet, as on a fresh install
        MyOrderActivity mine = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // Even with no login stored, the page completes its load and shows the empty prompt.
        TextView prompt = page(mine, 0).findViewById(R.id.tv_fa_bu1);
        waitFor(() -> prompt.getText().toString().equals("暂无订单"));
    }

    @Test
    public void cancelsAnAwaitingOrderUnlessItIsNoLongerAwaiting() throws Exception {
        JsonObject finished = awaiting("300");
        JsonObject cancelled = awaiting("100");
        MyOrderActivity mine = openFromMyAccount(R.id.ll_ding_dan);
        ListView list = page(mine, 0).findViewById(R.id.listViwe);
        waitFor(() -> list.getAdapter().getCount() == 2);

        // the publisher finished it meanwhile
        finished.addProperty("state", 16);
        // Row 0 is the order just set to 16; cancelling it fails, keeps both rows and writes no
        // deal.
        row(list, 0).findViewById(R.id.tv_wan_cheng).performClick();
        waitForToast("取消订单失败");
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(server.deals.isEmpty());

        row(list, 1).findViewById(R.id.tv_wan_cheng).performClick();
        waitForToast("取消订单成功");
        // The cancelled order leaves both the server and the list, so the finished one becomes the
        // only row.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(finished.get("oid").getAsString(), text(row(list, 0), R.id.tv_ding_dan_hao));
        assertFalse(server.orders.containsKey(cancelled.get("oid").getAsString()));
        // The driver ends at 20.5, which is the cancelled price of 100 below the 120.5 that login
        // stores for this driver.
        assertEquals(20.5, server.account(DRIVER_PHONE, 1).get("balance").getAsDouble(), 0.001);
        assertEquals(135, server.account(USER_PHONE, 0).get("balance").getAsDouble(), 0.001);
        // Two deal records are written: first driver 1001 with style 0, then user 2001 with style
        // 1.
        assertEquals("1001 0 2001 1", server.deals.get(0).get("userid") + " "
                + server.deals.get(0).get("style").getAsString() + " " + server.deals.get(1).get("userid")
                + " " + server.deals.get(1).get("style").getAsString());
    }

    @Test
    public void deletesACompletedOrderFromTheList() throws Exception {
        MyOrderActivity mine = openFromMyAccount(R.id.ll_ding_dan);
        click(mine, R.id.tv_tab2);
        TextView tab2 = mine.findViewById(R.id.tv_tab2);
        // Selecting the second tab paints its label in the pressed colour.
        assertEquals(mine.getResources().getColor(R.color.pager_tab_pressed), tab2.getCurrentTextColor());
        View page = page(mine, 1);
        ListView list = page.findViewById(R.id.listViwe);
        waitFor(() -> list.getAdapter().getCount() == 1);
        View row = row(list, 0);
        // The completed tab lists the seeded order 20170001 with its completed marker shown.
        assertEquals("20170001", text(row, R.id.tv_ding_dan_hao));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_yi_wanC).getVisibility());
        list.performItemClick(row, 0, 0);
        assertEquals(OrderInfoActivity.class.getName(), waitForNext(mine).getComponent().getClassName());

        row.findViewById(R.id.tv_wan_cheng).performClick();
        // On a completed row the button offers deletion rather than cancellation.
        assertEquals("删除订单", text(row, R.id.tv_wan_cheng));
        waitForToast("删除订单成功");
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("暂无订单", text(page, R.id.tv_fa_bu1));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_dian_ji).getVisibility());
        // gone from the driver's list only: the publisher still sees it
        assertTrue(server.orders.containsKey("20170001"));
        SwipeRefreshLayout swipe = page.findViewById(R.id.swip_layout);
        pull(swipe);
        waitFor(() -> !swipe.isRefreshing());
        // The refreshed list stays empty, so the server keeps the deletion for this driver; the
        // row was not merely dropped from the adapter.
        assertEquals(0, list.getAdapter().getCount());
    }
}
