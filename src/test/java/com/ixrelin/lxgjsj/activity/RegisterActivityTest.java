/*
 * Drives the registration screen, reached from the login screen, against the test server. The
 * tests check the toasts, the server's request count and the accounts the server holds.
 * openRegister only reaches the screen. fill also requests a code and copies into the form the
 * code the server recorded for that phone, so the tests never need to know the code's value. The
 * tests cover registering and then logging in, the agreement link, the screen's own input checks,
 * codes bound to the phone they were sent to, and refusal of a phone that is already registered.
 */
package com.ixrelin.lxgjsj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTestBase {
    /**
     * Phone the tests register; registeredDriverCanLogIn expects the server to accept it as new.
     */
    private static final String NEW_PHONE = "13700000003";

    /** Opens the register screen from the login screen, as a driver. */
    private static RegisterActivity openRegister() throws Exception {
        LoginActivity login = openLogin(1);
        click(login, R.id.tv_register);
        return launch(waitForNext(login));
    }

    private RegisterActivity fill(String phone, String password, String repeat) throws Exception {
        RegisterActivity register = openRegister();
        type(register, R.id.et_name, phone);
        click(register, R.id.tv_get_yzm);
        // The wait for the progress dialog to close comes before server.sentCode, so the code is
        // read only after the send request has finished.
        waitFor(() -> !register.progressDialog.isShowing());
        type(register, R.id.et_yzm, server.sentCode(phone));
        type(register, R.id.et_pws, password);
        type(register, R.id.et_double_pws, repeat);
        return register;
    }

    @Test
    public void registeredDriverCanLogIn() throws Exception {
        RegisterActivity register = fill(NEW_PHONE, "abc123", "abc123");
        click(register, R.id.tv_register);
        waitForToast("注册成功");
        // The success toast and the finishing screen show registration completed; the login that
        // follows uses the new password, which proves the account reached the server.
        assertTrue(register.isFinishing());

        Intent next = waitForNext(logIn(1, NEW_PHONE, "abc123"));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void agreementLinkOpensAgreement() throws Exception {
        RegisterActivity register = openRegister();
        click(register, R.id.tv_xie_yi);
        XieYiActivity agreement = launch(waitForNext(register));
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_title)).getText());
    }

    @Test
    public void screenChecksStopRegistration() throws Exception {
        // Each step corrects the previous fault and adds one new one, so each toast comes from the
        // next check in turn: the repeated password differs, then the agreement box is unticked
        // (the second click ticks it again), then the code is "0", then the phone has only ten
        // digits.
        RegisterActivity register = fill(NEW_PHONE, "abc123", "abc999");
        click(register, R.id.tv_register);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_double_pws, "abc123");
        click(register, R.id.checkBox);
        click(register, R.id.tv_register);
        assertEquals("是否同意注册协议", ShadowToast.getTextOfLatestToast());

        click(register, R.id.checkBox);
        type(register, R.id.et_yzm, "0");
        click(register, R.id.tv_register);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_name, "2380000000");
        click(register, R.id.tv_register);
        assertEquals("您输入的手机号格式有误", ShadowToast.getTextOfLatestToast());
        // Only the code request reached the server; every refusal above came from checks on the
        // screen.
        assertEquals(1, server.requests());
    }

    @Test
    public void onlyTheCodeSentToThatPhoneRegisters() throws Exception {
        // The form holds a code sent to NEW_PHONE; changing the phone afterwards makes the server
        // answer with a wrong-code toast and create no account for the other number.
        RegisterActivity register = fill(NEW_PHONE, "abc123", "abc123");
        type(register, R.id.et_name, "13700000004");
        click(register, R.id.tv_register);
        waitForToast("验证码错误");
        assertEquals(null, server.account("13700000004", 1));

        // On a screen where no code was requested, any typed code is refused at once with the same
        // toast as a wrong one.
        RegisterActivity noCode = openRegister();
        type(noCode, R.id.et_name, NEW_PHONE);
        type(noCode, R.id.et_yzm, "yzm");
        click(noCode, R.id.tv_register);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registeredPhoneGetsNoCode() throws Exception {
        // DRIVER_PHONE already has an account, so the code request is refused and the server
        // records no code for it.
        RegisterActivity register = openRegister();
        type(register, R.id.et_name, DRIVER_PHONE);
        click(register, R.id.tv_get_yzm);
        waitForToast("该手机号已注册");
        assertEquals(null, server.sentCode(DRIVER_PHONE));
    }
}
