/*
 * Drives the profile screen under Robolectric and checks each change it offers: a new avatar from
 * the camera, the nickname, the phone with an SMS code, and the password. Each test signs in
 * through the base class, builds the profile, clicks one of its rows and launches the screen that
 * row started, then types into it and commits. Outcomes are read from toasts, the progress dialog,
 * whether the screen is finishing, and the account the server now holds. Where the profile must
 * show the change, the child's result is handed back with returnResult.
 */
package com.ixrelin.lxgjsj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.network.ApiConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class UserInfoActivityTest extends AppTestBase {
    /**
     * Must belong to no seeded account, because the failed-change test asserts the server holds no
     * driver account under it.
     */
    private static final String NEW_PHONE = "13700000003";

    private static UserInfoActivity openProfile() throws Exception {
        loggedIn(1, DRIVER_PHONE, DRIVER_PASSWORD);
        // Signing in comes first so that setup(), which runs onCreate, already finds the driver's
        // session.
        return Robolectric.buildActivity(UserInfoActivity.class).setup().get();
    }

    /** Hands a screen's result back to the profile, which started it for that result. */
    private static void returnResult(UserInfoActivity info, Intent started, Activity screen) {
        // receiveResult finds the request by matching the intent, so started must be the very
        // intent the profile launched, as taken from getNextStartedActivity.
        shadowOf(info).receiveResult(started, shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
    }

    @Test
    public void takesANewAvatarByCameraAndUploadsIt() throws Exception {
        // With the provider under the media authority, media.path can map the camera's
        // EXTRA_OUTPUT uri to a local file, which the test fills with a red JPEG as if the camera
        // had shot it.
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        UserInfoActivity info = openProfile();
        assertEquals("王师傅", text(info, R.id.tv_user_name));
        assertEquals(DRIVER_PHONE, text(info, R.id.tv_phone));

        Intent camera = choose(info, R.id.ll_tou_xiang, DialogInterface.BUTTON_POSITIVE);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        jpeg(new File(media.path(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))), Color.RED);
        // The camera writes to the output uri, so the profile gets RESULT_OK with a null result
        // intent.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);

        waitForToast("头像修改成功");
        assertFalse(info.progressDialog.isShowing());
        // The path kept in preferences must match the account's img on the server, and the bytes
        // stored under it must decode as an image 64 pixels wide.
        String img = prefs().getString("img", "");
        assertEquals(img, server.account(DRIVER_PHONE, 1).get("img").getAsString());
        byte[] uploaded = server.upload(img);
        assertEquals(64, BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length).getWidth());

        click(info, R.id.ll_bang_ding);
        BindMobileActivity bind = launch(shadowOf(info).getNextStartedActivity());
        assertEquals("绑定手机", text(bind, R.id.tv_title));
    }

    /**
     * Runs the same camera flow for a type 0 account and checks only the success toast and the
     * closed dialog.
     */
    @Test
    public void anOrdinaryUsersNewAvatarIsUploaded() throws Exception {
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        loggedIn(0, USER_PHONE, USER_PASSWORD);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        Intent camera = choose(info, R.id.ll_tou_xiang, DialogInterface.BUTTON_POSITIVE);
        jpeg(new File(media.path(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))), Color.RED);
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        waitForToast("头像修改成功");
        assertFalse(info.progressDialog.isShowing());
    }

    @Test
    public void changesTheNickname() throws Exception {
        UserInfoActivity info = openProfile();
        click(info, R.id.ll_ni_cheng);
        Intent started = shadowOf(info).getNextStartedActivity();
        XiuGaiNiChengActivity nickname = launch(started);
        click(nickname, R.id.bt_commit);
        // Read at once, without waiting, because an empty nickname is refused before any request.
        assertEquals("请输入新的昵称", ShadowToast.getTextOfLatestToast());

        type(nickname, R.id.et_ni_ceng, "李师傅");
        click(nickname, R.id.bt_commit);
        waitForToast("昵称修改成功");
        assertTrue(nickname.isFinishing());
        assertEquals("李师傅", server.account(DRIVER_PHONE, 1).get("name").getAsString());
        // The profile shows the new name only after the result is handed back.
        returnResult(info, started, nickname);
        assertEquals("李师傅", text(info, R.id.tv_user_name));
    }

    @Test
    public void changesThePhoneWithACode() throws Exception {
        UserInfoActivity info = openProfile();
        click(info, R.id.ll_phone);
        Intent started = shadowOf(info).getNextStartedActivity();
        XiuGaiPhoneActivity phone = launch(started);
        // Each check has its own toast, read without waiting: a code asked for with no phone, a
        // commit with no phone, then a commit with a phone but no code.
        click(phone, R.id.tv_get_yzm);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        click(phone, R.id.bt_commit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et_phone, NEW_PHONE);
        click(phone, R.id.bt_commit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(phone, R.id.tv_get_yzm);
        // The dialog closing marks the code request as done, and sentCode then gives the code
        // issued for that phone.
        waitFor(() -> !phone.progressDialog.isShowing());
        type(phone, R.id.et_yzm, server.sentCode(NEW_PHONE));
        click(phone, R.id.bt_commit);
        waitForToast("手机号更换成功");
        // The account found under the new phone keeps id 1001, so the phone changed on the same
        // account.
        assertEquals("1001", server.account(NEW_PHONE, 1).get("id").getAsString());
        returnResult(info, started, phone);
        assertEquals(NEW_PHONE, text(info, R.id.tv_phone));
    }

    @Test
    public void aPhoneChangeWithoutItsCodeOrAFailedChangeIsNotMade() throws Exception {
        UserInfoActivity info = openProfile();
        click(info, R.id.ll_phone);
        XiuGaiPhoneActivity phone = launch(shadowOf(info).getNextStartedActivity());
        type(phone, R.id.et_phone, NEW_PHONE);
        // The code given was never sent, so the change is refused, the network_error text shows,
        // and no account takes the new phone.
        type(phone, R.id.et_yzm, "123456");
        click(phone, R.id.bt_commit);
        waitForToast(phone.getString(R.string.network_error));
        assertFalse(phone.progressDialog.isShowing());
        assertEquals(null, server.account(NEW_PHONE, 1));

        // Port 1 on localhost refuses connections, so the later requests fail outright; the
        // dialogs must still close, and the nickname screen must stay open.
        ApiConstants.BASE_URL = "http://localhost:1";
        click(phone, R.id.bt_commit);
        waitFor(() -> !phone.progressDialog.isShowing());
        click(info, R.id.ll_ni_cheng);
        XiuGaiNiChengActivity nickname = launch(shadowOf(info).getNextStartedActivity());
        type(nickname, R.id.et_ni_ceng, "李师傅");
        click(nickname, R.id.bt_commit);
        waitFor(() -> !nickname.progressDialog.isShowing());
        assertFalse(nickname.isFinishing());
    }

    @Test
    public void changesThePasswordFromTheOldOneAndLogsInWithTheNew() throws Exception {
        UserInfoActivity info = openProfile();
        click(info, R.id.ll_mi_ma);
        XiuGaiMinMaActivity password = launch(shadowOf(info).getNextStartedActivity());
        click(password, R.id.bt_commit);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(password, R.id.et_jiu_mi_ma, "000000");
        type(password, R.id.et_mi_ma, "abc123");
        type(password, R.id.et_zai_mi_ma, "abc999");
        click(password, R.id.bt_commit);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        type(password, R.id.et_zai_mi_ma, "abc123");
        click(password, R.id.bt_commit);
        // With matching new passwords, the wrong old one reaches the server and is refused, and
        // the screen stays open.
        waitForToast("旧密码错误");
        assertFalse(password.progressDialog.isShowing());
        assertFalse(password.isFinishing());

        type(password, R.id.et_jiu_mi_ma, DRIVER_PASSWORD);
        click(password, R.id.bt_commit);
        waitForToast("密码修改成功");
        // Success opens the login screen and finishes this one; logging in again with abc123 must
        // then lead to HomeActivity.
        assertEquals(LoginActivity.class.getName(),
                waitForNext(password).getComponent().getClassName());
        assertTrue(password.isFinishing());
        assertEquals(HomeActivity.class.getName(),
                waitForNext(logIn(1, DRIVER_PHONE, "abc123")).getComponent().getClassName());
    }
}
