/*
 * Drives password recovery from the login screen. The flow requests a code for a phone, enters the
 * code the server recorded, goes on to the password screen and submits a new password. The tests
 * check that the new password replaces the old one at login, that unknown phones and short or
 * unrequested codes are refused, and that a code only works for the phone it was sent to.
 */
package com.ixrelin.lxgjsj.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixrelin.lxgjsj.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RetrievePswActivityTest extends AppTestBase {

    private static RetrievePswActivity openRetrieve() throws Exception {
        LoginActivity login = openLogin(1);
        click(login, R.id.tv_forget_pws);
        return launch(waitForNext(login));
    }

    @Test
    public void resetPasswordLogsInWithTheNewOne() throws Exception {
        RetrievePswActivity retrieve = openRetrieve();
        type(retrieve, R.id.et_phone, DRIVER_PHONE);
        click(retrieve, R.id.ev_get_yzm);
        // progressDialog may still be null when the wait starts, so nullity is checked before
        // isShowing.
        waitFor(() -> retrieve.progressDialog != null && !retrieve.progressDialog.isShowing());
        type(retrieve, R.id.et_yzm, server.sentCode(DRIVER_PHONE));
        click(retrieve, R.id.bt_next);
        SettingPswActivity setting = launch(waitForNext(retrieve));

        type(setting, R.id.et_mi_ma, "newpw1");
        type(setting, R.id.et_zai_mi_ma, "newpw1");
        click(setting, R.id.tv_ok);
        // Saving opens the login screen and leaves the recovery screen finishing, as the
        // assertions below confirm.
        Intent next = waitForNext(setting);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(true, retrieve.isFinishing());

        // The old password now fails and the new one reaches the home screen.
        logIn(1, DRIVER_PHONE, DRIVER_PASSWORD);
        waitForToast("手机号或密码错误");
        Intent home = waitForNext(logIn(1, DRIVER_PHONE, "newpw1"));
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void unknownPhoneOrWrongCodeIsRefused() throws Exception {
        RetrievePswActivity retrieve = openRetrieve();
        type(retrieve, R.id.et_phone, "13600000009");
        click(retrieve, R.id.ev_get_yzm);
        waitForToast("该手机号未注册");

        type(retrieve, R.id.et_phone, DRIVER_PHONE);
        // The two-character code is refused at once, because the toast is read straight after the
        // click without waiting.
        type(retrieve, R.id.et_yzm, "12");
        click(retrieve, R.id.bt_next);
        assertEquals("您输入验证码有误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyTheCodeSentToThatPhoneResets() throws Exception {
        RetrievePswActivity retrieve = openRetrieve();
        type(retrieve, R.id.et_phone, DRIVER_PHONE);
        // Before any code has been requested, a typed code is refused.
        type(retrieve, R.id.et_yzm, "yzm");
        click(retrieve, R.id.bt_next);
        assertEquals("您输入验证码有误", ShadowToast.getTextOfLatestToast());

        click(retrieve, R.id.ev_get_yzm);
        waitFor(() -> retrieve.progressDialog != null && !retrieve.progressDialog.isShowing());
        type(retrieve, R.id.et_yzm, server.sentCode(DRIVER_PHONE));
        // With the phone swapped after DRIVER_PHONE's code was entered, the screens still move on,
        // but the final save is refused and the other account keeps the password "123456".
        type(retrieve, R.id.et_phone, "13800000003");
        click(retrieve, R.id.bt_next);
        SettingPswActivity setting = launch(waitForNext(retrieve));
        type(setting, R.id.et_mi_ma, "newpw1");
        type(setting, R.id.et_zai_mi_ma, "newpw1");
        click(setting, R.id.tv_ok);
        waitForToast("验证码错误");
        assertEquals("123456", server.account("13800000003", 1).get("password").getAsString());
    }
}
