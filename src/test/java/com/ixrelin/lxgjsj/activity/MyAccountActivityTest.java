/*
 * Exercises the account screen in three cases. A driver toggles rest through the avatar and sees
 * the ring and the server state follow. An ordinary user is turned away from driver-only entries
 * without any request, and a driver in state 4 gets refusal dialogs instead of requests. `state`
 * reads the driver's state from `server`, and `ring` gives the drawable resource behind the
 * avatar.
 */
package com.ixrelin.lxgjsj.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MyAccountActivityTest extends AppTestBase {

    private int state() {
        return server.account(DRIVER_PHONE, 1).get("state").getAsInt();
    }

    private static int ring(MyAccountActivity account) {
        // Compares resource ids rather than drawables, so a changed background shows up as a
        // different id.
        return shadowOf(account.avatarView.getBackground()).getCreatedFromResId();
    }

    @Test
    public void driverSwitchesToRestAndBack() throws Exception {
        MyAccountActivity account = openMyAccount(1, DRIVER_PHONE, DRIVER_PASSWORD);
        TextView name = account.findViewById(R.id.tv_user_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("王师傅", name.getText().toString());
        // The avatar loads asynchronously; each check idles the looper 200 ms so its callback can
        // run.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return account.avatarView.getDrawable() != null;
        });
        assertEquals(R.drawable.circle_green_normal, ring(account));

        click(account, R.id.iv_user_ic);
        assertEquals("您确定要切换休息状态吗？", dialogTitle());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitForToast("切换休息状态成功");
        // Confirming sets state 5 both on the server and in the preferences, and the ring switches
        // from the green drawable to the red one.
        assertEquals(5, state());
        assertEquals(5, prefs().getInt("state", 0));
        assertEquals(R.drawable.circle_red_checked, ring(account));

        // leaving rest needs no confirmation
        ShadowToast.reset();
        click(account, R.id.iv_user_ic);
        waitForToast("切换休息状态成功");
        assertEquals(1, state());
        assertEquals(R.drawable.circle_green_normal, ring(account));

        click(account, R.id.ll_bang_zhu);
        assertEquals(XieYiActivity.class.getName(),
                waitForNext(account).getComponent().getClassName());
    }

    @Test
    public void ordinaryUserGetsToastOnDriverEntries() throws Exception {
        MyAccountActivity account = openMyAccount(0, USER_PHONE, USER_PASSWORD);
        // Counting requests only after the screen has opened isolates the taps: any request a tap
        // sent would raise the count.
        int requests = server.requests();
        assertEquals(USER_PHONE, ((TextView) account.findViewById(R.id.tv_user_name)).getText());
        for (int id : new int[] {R.id.ll_ding_dan, R.id.ll_xiao_xi, R.id.ll_yu_e, R.id.ll_ming_xi,
                R.id.ll_cheng_wei, R.id.iv_user_ic}) {
            ShadowToast.reset();
            click(account, id);
            assertEquals("普通用户不能进行改操作", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(requests, server.requests());
    }

    @Test
    public void driverOnTourCannotRestNorApplyAgain() throws Exception {
        server.account(DRIVER_PHONE, 1).addProperty("state", 4);
        MyAccountActivity account = openMyAccount(1, DRIVER_PHONE, DRIVER_PASSWORD);
        // Waits until the account is loaded and its progress dialog is gone, so the loading
        // request is already counted before the taps.
        waitFor(() -> account.accountInfo != null && !account.progressDialog.isShowing());
        int requests = server.requests();

        click(account, R.id.iv_user_ic);
        assertEquals("您现在正在出团不能切换休息状态", dialogTitle());
        click(account, R.id.ll_cheng_wei);
        assertEquals("您已成为司机", dialogTitle());
        assertEquals(requests, server.requests());
        assertEquals(4, state());
    }
}
