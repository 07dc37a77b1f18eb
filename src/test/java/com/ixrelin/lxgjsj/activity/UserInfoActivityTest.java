package com.ixrelin.lxgjsj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class UserInfoActivityTest extends AppTestBase {
    private static final String NEW_PHONE = "13700000003";

    private static UserInfoActivity openProfile() throws Exception {
        loggedIn(1, DRIVER_PHONE, DRIVER_PASSWORD);
        return Robolectric.buildActivity(UserInfoActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Hands a screen's result back to the profile, which started it for that result. */
    private static void returnResult(UserInfoActivity info, Intent started, Activity screen) {
        shadowOf(info).receiveResult(started, shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
    }

    /**
     * The device's media store: for an app that targets an SDK below 30, Android scans the
     * camera's output file through it before the camera starts, and the camera writes where it
     * answers: the same file here.
     */
    public static class MediaStore extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle answer = new Bundle();
            answer.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return answer;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    @Test
    public void takesANewAvatarByCameraAndUploadsIt() throws Exception {
        Robolectric.setupContentProvider(MediaStore.class, "media");
        UserInfoActivity info = openProfile();
        assertEquals("王师傅", text(info, R.id.tv_user_name));
        assertEquals(DRIVER_PHONE, text(info, R.id.tv_phone));

        click(info, R.id.ll_tou_xiang);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        assertEquals(101, camera.requestCode);
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Uri output = camera.intent.getParcelableExtra("output");
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);

        waitForToast("头像修改成功");
        assertFalse(info.progressDialog.isShowing());
        String img = prefs().getString("img", "");
        assertEquals(img, server.account(DRIVER_PHONE, 1).get("img").getAsString());
        byte[] uploaded = server.upload(img);
        assertEquals(40, BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length).getWidth());

        click(info, R.id.ll_bang_ding);
        BindMobileActivity bind = launch(shadowOf(info).getNextStartedActivity());
        assertEquals("绑定手机", text(bind, R.id.tv_title));
    }

    @Test
    public void changesTheNickname() throws Exception {
        UserInfoActivity info = openProfile();
        click(info, R.id.ll_ni_cheng);
        Intent started = shadowOf(info).getNextStartedActivity();
        XiuGaiNiChengActivity nickname = launch(started);
        click(nickname, R.id.bt_commit);
        assertEquals("请输入新的昵称", ShadowToast.getTextOfLatestToast());

        type(nickname, R.id.et_ni_ceng, "李师傅");
        click(nickname, R.id.bt_commit);
        waitForToast("昵称修改成功");
        assertTrue(nickname.isFinishing());
        assertEquals("李师傅", server.account(DRIVER_PHONE, 1).get("name").getAsString());
        returnResult(info, started, nickname);
        assertEquals("李师傅", text(info, R.id.tv_user_name));
    }

    @Test
    public void changesThePhoneWithACode() throws Exception {
        UserInfoActivity info = openProfile();
        click(info, R.id.ll_phone);
        Intent started = shadowOf(info).getNextStartedActivity();
        XiuGaiPhoneActivity phone = launch(started);
        click(phone, R.id.tv_get_yzm);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        click(phone, R.id.bt_commit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et_phone, NEW_PHONE);
        click(phone, R.id.bt_commit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(phone, R.id.tv_get_yzm);
        waitFor(() -> !phone.progressDialog.isShowing());
        type(phone, R.id.et_yzm, server.sentCode(NEW_PHONE));
        click(phone, R.id.bt_commit);
        waitForToast("手机号更换成功");
        assertEquals("1001", server.account(NEW_PHONE, 1).get("id").getAsString());
        returnResult(info, started, phone);
        assertEquals(NEW_PHONE, text(info, R.id.tv_phone));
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
        waitForToast("旧密码错误");
        assertFalse(password.progressDialog.isShowing());
        assertFalse(password.isFinishing());

        type(password, R.id.et_jiu_mi_ma, DRIVER_PASSWORD);
        click(password, R.id.bt_commit);
        waitForToast("密码修改成功");
        assertEquals(LoginActivity.class.getName(),
                waitForNext(password).getComponent().getClassName());
        assertTrue(password.isFinishing());
        assertEquals(HomeActivity.class.getName(),
                waitForNext(logIn(1, DRIVER_PHONE, "abc123")).getComponent().getClassName());
    }
}
