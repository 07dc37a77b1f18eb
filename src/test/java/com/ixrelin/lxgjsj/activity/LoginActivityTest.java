/*
 * Logs in through the base class's `logIn` and checks, for each account type, what lands in the
 * preferences and that the driver's push registration id reaches the server. It also checks that
 * bad input is rejected locally before any request.
 */
package com.ixrelin.lxgjsj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.ixrelin.lxgjsj.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void driverLoginStoresDriverSendsPushIdAndOpensHome() {
        // The first argument is the account type: 1 for the driver and 0 for the ordinary user, as
        // the stored "user_type" shows.
        LoginActivity login = logIn(1, DRIVER_PHONE, DRIVER_PASSWORD);
        Intent next = waitForNext(login);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());

        SharedPreferences prefs = prefs();
        assertEquals("1001", prefs.getString("did", ""));
        assertEquals("王师傅", prefs.getString("driver_name", ""));
        assertEquals("120.5", prefs.getString("balance", ""));
        assertEquals(1, prefs.getInt("user_type", -1));
        // The driver's server record must hold the same registration id the push SDK reports for
        // this device.
        assertEquals(JPushInterface.getRegistrationID(login),
                server.account(DRIVER_PHONE, 1).get("registrationID").getAsString());
    }

    @Test
    public void ordinaryUserLoginOpensHome() {
        LoginActivity login = logIn(0, USER_PHONE, USER_PASSWORD);
        Intent next = waitForNext(login);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2001", prefs().getString("did", ""));
        assertEquals(0, prefs().getInt("user_type", -1));
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity login = logIn(1, DRIVER_PHONE, "000000");
        waitForToast("手机号或密码错误");
        // A refused login keeps the screen open for another try.
        assertFalse(login.isFinishing());
    }

    @Test
    public void invalidInputIsNotSent() {
        // Each step trips a different check: an empty phone, then a seven-digit phone, then an
        // empty password with a valid phone.
        LoginActivity login = logIn(1, "", DRIVER_PASSWORD);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_name, "1380000");
        click(login, R.id.tv_login);
        assertEquals("您输入的手机号格式有误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_name, DRIVER_PHONE);
        type(login, R.id.et_pws, "");
        click(login, R.id.tv_login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // No request at all shows that all three rejections happen before anything is sent.
        assertEquals(0, server.requests());
    }
}
