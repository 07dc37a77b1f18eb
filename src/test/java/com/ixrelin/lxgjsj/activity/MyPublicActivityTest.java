/*
 * Tests the publisher's side of trips. A trip is published through a form and a per-day schedule,
 * and the not-taken list shows its schedule, refreshes and cancels. The taken list handles paying,
 * finishing and reused rows. `openMine` logs in and opens the screen from My account, returning
 * the controller so tests can pause and resume it; `list` finds a tab's list and `pick` fills a
 * date or time dialog. Trips are created on `server` with `publishedTrip` and taken with
 * `server.take`, and the list shows such changes only after its next load.
 */
package com.ixrelin.lxgjsj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.network.ApiConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class MyPublicActivityTest extends AppTestBase {

    /** My publications, opened from My account after logging in. */
    static ActivityController<MyPublicActivity> openMine(int type, String phone, String password)
            throws Exception {
        MyAccountActivity account = openMyAccount(type, phone, password);
        click(account, R.id.ll_fa_bu);
        // The intent the account screen started is passed to the controller, so the activity gets
        // its extras.
        return Robolectric.buildActivity(MyPublicActivity.class, waitForNext(account)).setup();
    }

    /** The list of the tab: 0 not taken, 1 taken. */
    static ListView list(MyPublicActivity mine, int tab) {
        ViewPager pager = mine.findViewById(R.id.viewPager);
        // The list lives inside the tab's fragment view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView()
                .findViewById(R.id.listViwe);
    }

    /** Picks a date (year, month, day) or a time (hour, minute) in the dialog the view opens. */
    static void pick(Activity activity, int id, int... values) {
        // Months are zero-based as in DatePickerDialog, so passing 2030, 4, 1 shows as 2030-05-01.
        click(activity, id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both picker dialogs extend the platform AlertDialog rather than the imported support
        // one, hence the cast through its full name before pressing the positive button.
        if (dialog instanceof DatePickerDialog) {
            ((DatePickerDialog) dialog).updateDate(values[0], values[1], values[2]);
        } else {
            ((TimePickerDialog) dialog).updateTime(values[0], values[1]);
        }
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the dialog's callback, so the picked value reaches the form before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void publishesATripWithTwoScheduleDays() throws Exception {
        ActivityController<MyPublicActivity> controller = openMine(0, USER_PHONE, USER_PASSWORD);
        MyPublicActivity mine = controller.get();
        click(mine, R.id.tv_fa_bu);
        PublicOrderActivity form = launch(waitForNext(mine));
        click(form, R.id.rb_tab3);
        pick(form, R.id.tv_start_date, 2030, 4, 1);
        pick(form, R.id.tv_start_time, 8, 30);
        pick(form, R.id.tv_end_date, 2030, 4, 3);
        pick(form, R.id.tv_end_time, 18, 0);
        type(form, R.id.et_qi_dian, "北京");
        type(form, R.id.et_zhong_dian, "秦皇岛");
        type(form, R.id.et_ren_shu, "5");
        type(form, R.id.et_jia_ge, "900");
        type(form, R.id.et_lian_xi_ren, "张女士");
        type(form, R.id.et_lian_xi_dh, "13900000002");
        click(form, R.id.cb_bao_you);
        click(form, R.id.bt_next);
        Intent next = waitForNext(form);

        PublicScheduleActivity1 schedule = launch(next);
        // The start date and time picked on the form arrive joined on the schedule screen.
        assertEquals("2030-05-01 08:30", text(schedule.getWindow().getDecorView(), R.id.tv_start_time));
        LinearLayout days = schedule.findViewById(R.id.ll_add);
        // A trip from 1 May 08:30 to 3 May 18:00 gets two day rows.
        assertEquals(2, days.getChildCount());
        click(schedule, R.id.bt_commit);
        // Commit checks the meeting place first, then each day in turn, naming the first
        // incomplete day.
        waitForToast("出发集合地点不能为空");
        type(schedule, R.id.et_di_dian, "北京站");
        type(schedule, R.id.et_fan_cheng_jian, "秦皇岛站");
        ((EditText) days.getChildAt(0).findViewById(R.id.et_qu_na)).setText("山海关");
        ((EditText) days.getChildAt(0).findViewById(R.id.et_jiu_dian)).setText("海景酒店");
        click(schedule, R.id.bt_commit);
        waitForToast("请补充第2天的行程安排");
        ((EditText) days.getChildAt(1).findViewById(R.id.et_qu_na)).setText("北戴河");
        ((EditText) days.getChildAt(1).findViewById(R.id.et_jiu_dian)).setText("返京");
        // the trip is sent, its schedule is not; a second commit sends the two days once
        String url = ApiConstants.baseUrl;
        click(schedule, R.id.bt_commit);
        // The address is switched right after the third commit goes out, so that commit's later
        // request fails with the network toast; restoring the address lets the next commit
        // succeed.
        ApiConstants.baseUrl = "http://localhost:1";
        waitForToast("网络错误,请稍后重试");
        ApiConstants.baseUrl = url;
        click(schedule, R.id.bt_commit);
        waitForToast("发布成功，等待审核");
        assertTrue(schedule.isFinishing());
        // Two schedules rather than four: the retry sends each day once.
        assertEquals(2, schedule.schedules.size());

        // The stored trip records author 2001 and keeps the end as date and time with seconds.
        JsonObject trip = server.wares.get(102);
        assertEquals(2001, trip.getAsJsonObject("ware").get("wauthor").getAsInt());
        assertEquals("988", trip.getAsJsonObject("ware").get("wsubclass").getAsString());
        assertEquals("2030-05-03 18:00:00", trip.get("col5").getAsString());
        assertEquals(1, trip.get("col10").getAsInt());
        assertEquals(3761, trip.get("col3").getAsInt());

        // Returning RESULT_OK from the schedule screen finishes the form as well.
        shadowOf(form).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(form.isFinishing());
        // Pausing and resuming reloads the not-taken list.
        controller.pause().resume();
        ListView notTaken = list(mine, 0);
        waitFor(() -> notTaken.getAdapter().getCount() == 2); // the first commit's trip too
        assertEquals("秦皇岛", text(row(notTaken, 0), R.id.tv_zhong_dian));
    }

    @Test
    public void notTakenTripsShowTheirScheduleRefreshAndCancel() throws Exception {
        JsonObject taken = publishedTrip("2001", "300", "2099-06-02 18:00:00");
        MyPublicActivity mine = openMine(0, USER_PHONE, USER_PASSWORD).get();
        ListView notTaken = list(mine, 0);
        waitFor(() -> notTaken.getAdapter().getCount() == 1);
        View first = row(notTaken, 0);
        assertEquals("硬座车|5座", text(first, R.id.tv_car_tepy));
        assertEquals("包吃住", text(first, R.id.tv_bao_chi_zhu));
        assertEquals("不包油", text(first, R.id.tv_bao_you));

        notTaken.performItemClick(first, 0, 0);
        Intent open = waitForNext(mine);
        ScheduleInfoActivity schedule = launch(open);
        TextView empty = schedule.findViewById(R.id.tv_fa_bu1);
        // Once the progress dialog closes, a trip without schedule shows the notice and the retry
        // panel.
        waitFor(() -> !schedule.progressDialog.isShowing());
        assertEquals("此订单无行程信息", empty.getText().toString());
        assertEquals(View.VISIBLE, schedule.findViewById(R.id.ll_dian_ji).getVisibility());

        // a pull reloads the list
        publishedTrip("2001", "400", "2099-06-02 18:00:00");
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) notTaken.getParent();
        // Calls the listener held in the private field "mListener" directly, so the refresh runs
        // without a pull gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        waitFor(() -> notTaken.getAdapter().getCount() == 2);

        // a trip that a driver took meanwhile is not cancelled
        server.take(taken.get("wdid").getAsInt(), "1001");
        // Row 0 is the trip just taken by a driver; its cancel request fails and the list keeps
        // both rows.
        row(notTaken, 0).findViewById(R.id.bt_qu_xiao).performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitForToast("网络错误,请稍后重试");
        assertEquals(2, notTaken.getAdapter().getCount());

        row(notTaken, 1).findViewById(R.id.bt_qu_xiao).performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitForToast("订单取消成功");
        assertEquals(1, notTaken.getAdapter().getCount());
        // Only the second trip, whose id is one above the first's, is removed; the taken one stays
        // on the server.
        assertFalse(server.wares.containsKey(taken.get("wdid").getAsInt() + 1));
        assertTrue(server.wares.containsKey(taken.get("wdid").getAsInt()));
    }

    @Test
    public void aTripTakenMeanwhileLeavesTheNotTakenList() throws Exception {
        JsonObject first = publishedTrip("2001", "300", "2099-06-02 18:00:00");
        ActivityController<MyPublicActivity> controller = openMine(0, USER_PHONE, USER_PASSWORD);
        ListView notTaken = list(controller.get(), 0);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) notTaken.getParent();
        // The empty panel is a sibling of the refresh layout, so it is found through the layout's
        // parent.
        View empty = ((View) swipe.getParent()).findViewById(R.id.ll_dian_ji);
        waitFor(() -> notTaken.getAdapter().getCount() == 1);
        server.take(first.get("wdid").getAsInt(), "1001");
        pull(swipe);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, notTaken.getAdapter().getCount());

        // the same when the screen comes back
        JsonObject second = publishedTrip("2001", "400", "2099-06-02 18:00:00");
        pull(swipe);
        waitFor(() -> notTaken.getAdapter().getCount() == 1);
        server.take(second.get("wdid").getAsInt(), "1001");
        // Pausing and resuming reloads the list as a pull does, and drops the trip taken in
        // between.
        controller.pause().resume();
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, notTaken.getAdapter().getCount());
    }

    @Test
    public void takenTripsArePaidAndFinished() throws Exception {
        // Taken by driver 1002 and left in its initial state, this order still awaits payment.
        String unpaid = server.take(publishedTrip("2001", "300", "2099-06-02 18:00:00")
                .get("wdid").getAsInt(), "1002").get("oid").getAsString();
        // This trip ended in 2001 and the next ends in 2099; both are given state 2.
        JsonObject ended = server.take(publishedTrip("2001", "400", "2001-06-02 18:00:00")
                .get("wdid").getAsInt(), "1001");
        ended.addProperty("state", 2);
        server.take(publishedTrip("2001", "500", "2099-06-02 18:00:00").get("wdid").getAsInt(), "1001")
                .addProperty("state", 2);
        MyPublicActivity mine = openMine(0, USER_PHONE, USER_PASSWORD).get();
        click(mine, R.id.tv_tab2);
        assertTrue(mine.findViewById(R.id.tv_tab2).isSelected());
        ListView taken = list(mine, 1);
        // Four rows: the seeded completed order 20170001 first, then the three taken here in
        // creation order.
        waitFor(() -> taken.getAdapter().getCount() == 4);

        View finished = row(taken, 0);
        assertEquals("20170001", text(finished, R.id.tv_ding_dan_hao));
        assertEquals(View.VISIBLE, finished.findViewById(R.id.tv_yi_wanC).getVisibility());
        // A finished row shows the completed marker and hides the action button.
        assertEquals(View.GONE, finished.findViewById(R.id.tv_wan_cheng).getVisibility());

        View toPay = row(taken, 1);
        assertEquals("支付订单金额", text(toPay, R.id.tv_wan_cheng));
        toPay.findViewById(R.id.tv_wan_cheng).performClick();
        Intent pay = waitForNext(mine);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen receives the price and the order id as extras.
        assertEquals("300", pay.getStringExtra("orderMoney"));
        assertEquals(unpaid, pay.getStringExtra("oid"));

        row(taken, 3).findViewById(R.id.tv_wan_cheng).performClick();
        // The trip ending in 2099 has not ended, so a tap only shows this dialog.
        assertEquals("行程还未结束,不能完成", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString());

        View toFinish = row(taken, 2);
        assertEquals("完成订单", text(toFinish, R.id.tv_wan_cheng));
        toFinish.findViewById(R.id.tv_wan_cheng).performClick();
        // Pressing the negative button finishes the order.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        waitForToast("订单完成");
        // The order object reads 16 afterwards, and the reloaded row shows the completed marker.
        assertEquals(16, ended.get("state").getAsInt());
        waitFor(() -> row(taken, 2).findViewById(R.id.tv_yi_wanC).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRecycledTakenRowShowsItsOwnOrder() throws Exception {
        server.take(publishedTrip("2001", "300", "2099-06-02 18:00:00").get("wdid").getAsInt(), "1002");
        server.take(publishedTrip("2001", "400", "2001-06-02 18:00:00").get("wdid").getAsInt(), "1001")
                .addProperty("state", 2);
        server.take(publishedTrip("2001", "500", "2099-06-02 18:00:00").get("wdid").getAsInt(), "1001")
                .addProperty("state", 2);
        MyPublicActivity mine = openMine(0, USER_PHONE, USER_PASSWORD).get();
        ListView taken = list(mine, 1);
        waitFor(() -> taken.getAdapter().getCount() == 4);

        // the finished order's row, scrolled out, comes back for the unpaid one
        View toPay = taken.getAdapter().getView(1, row(taken, 0), taken);
        assertEquals(View.VISIBLE, toPay.findViewById(R.id.tv_wan_cheng).getVisibility());
        assertEquals(View.GONE, toPay.findViewById(R.id.tv_yi_wanC).getVisibility());
        // the ended trip's row comes back for the one not ended: a tap only says so
        View notEnded = taken.getAdapter().getView(3, row(taken, 2), taken);
        notEnded.findViewById(R.id.tv_wan_cheng).performClick();
        assertEquals("行程还未结束,不能完成", dialogMessage());
    }

    @Test
    public void aTakenTripOpensItsDetailsCommentsAndSchedule() throws Exception {
        MyPublicActivity mine = openMine(0, USER_PHONE, USER_PASSWORD).get();
        ListView taken = list(mine, 1);
        waitFor(() -> taken.getAdapter().getCount() == 1);
        // Opens the seeded completed order 20170001, whose details and comments come from the
        // server.
        taken.performItemClick(row(taken, 0), 0, 0);
        OrderInfoActivity info = launch(waitForNext(mine));
        View screen = info.getWindow().getDecorView();
        assertEquals("20170001", text(screen, R.id.tv_ding_dan_hao));
        assertEquals("硬座车|5座", text(screen, R.id.tv_car_tepy));
        assertEquals("承德两日游", text(screen, R.id.tv_briefing));
        assertEquals("包吃住", text(screen, R.id.tv_bao_chi_zhu));
        assertEquals("不开发票", text(screen, R.id.tv_fa_piao));
        ListView comments = info.findViewById(R.id.listViwe);
        View comment = row(comments, 0);
        assertEquals("张女士", text(comment, R.id.tv_user_name));
        assertEquals("2017-05-03 10:00", text(comment, R.id.tv_date));
        assertEquals("师傅开车很稳，服务周到", text(comment, R.id.tv_ping_jia));

        click(info, R.id.tv_fa_bu);
        ScheduleInfoActivity schedule = launch(waitForNext(info));
        ListView days = schedule.findViewById(R.id.listView);
        // Three rows: day 1 sits at position 1 rather than 0, and the last row is the return,
        // showing its time and station.
        waitFor(() -> days.getAdapter().getCount() == 3);
        assertEquals("北京站", schedule.meetPlaceView.getText().toString());
        View first = days.getAdapter().getView(1, null, days);
        assertEquals("第1天", text(first, R.id.tv_date));
        assertEquals("避暑山庄", text(first, R.id.tv_di_dian));
        View last = days.getAdapter().getView(2, null, days);
        assertEquals("返程", text(last, R.id.tv_date));
        assertEquals("2017-05-02 18:00", text(last, R.id.tv_di_dian));
        assertEquals("承德站", text(last, R.id.tv_jv_dian));
    }
}
