/*
 * Covers the settings screen opened from the account screen and the about screen's update check.
 * openAbout sets the version and apk on the server, then runs the splash screen so the app stores
 * them in preferences. It waits until version_id matches and only then builds the about screen,
 * which compares that stored version with the installed 1.0. The tests check cache clearing,
 * navigation to the about and profile screens, installing a newer apk, the up-to-date toast and a
 * failed download.
 */
package com.ixrelin.lxgjsj.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.StandInServer;

public class SettingActivityTest extends AppTestBase {

    @Test
    public void clearsTheCacheAndOpensAboutAndProfile() throws Exception {
        SettingActivity setting = openFromMyAccount(R.id.ll_she_zhi);
        // The file sits in a subfolder of the cache directory, so the test can show the subfolder
        // is removed while the cache directory itself remains.
        File cached = new File(setting.getCacheDir(), "picasso-cache/avatar.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[] {1, 2, 3});

        click(setting, R.id.ll_qing_huan_cun);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.getParentFile().exists());
        assertTrue(setting.getCacheDir().exists());

        click(setting, R.id.ll_guan_yu);
        assertEquals(GuanYuActivity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        click(setting, R.id.ll_ge_ren_zl);
        assertEquals(UserInfoActivity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    /** Stores the server's version through the start, then opens the about screen. */
    private GuanYuActivity openAbout(int version, String apk) {
        server.app.addProperty("version", version);
        server.app.addProperty("apk", apk);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Without this wait, the about screen could read the version stored by an earlier start.
        waitFor(() -> prefs().getInt("version_id", 0) == version);
        return Robolectric.buildActivity(GuanYuActivity.class).setup().get();
    }

    @Test
    public void aboutShowsVersionAndInstallsTheNewerOne() throws Exception {
        GuanYuActivity about = openAbout(2, "lxgjsj.apk");
        // The installed 1.0 is shown while the server offers version 2, so tapping update offers a
        // download.
        assertEquals("当前版本 1.0", ((TextView) about.findViewById(R.id.tv_ban_ben)).getText());

        click(about, R.id.ll_geng_xin);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = waitForNext(about);

        // The install intent has the APK MIME type and points at a file whose bytes equal the
        // server's lxgjsj.apk, which shows the whole download reached disk.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(Files.readAllBytes(new File(StandInServer.DATA, "lxgjsj.apk").toPath()),
                Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void aboutSaysUpToDateAndReportsAFailedDownload() throws Exception {
        // Version 1 on the server is not newer than the installed one, so only the up-to-date
        // toast appears.
        GuanYuActivity current = openAbout(1, "lxgjsj.apk");
        click(current, R.id.ll_geng_xin);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        // Version 3 is newer, but its apk is absent from the server: the download ends with the
        // network_error toast, the download dialog is closed and no installer is started.
        GuanYuActivity about = openAbout(3, "missing.apk");
        click(about, R.id.ll_geng_xin);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitForToast(about.getString(R.string.network_error));
        assertFalse(about.downloadDialog.isShowing());
        assertEquals(null, shadowOf(about).getNextStartedActivity());
    }
}
