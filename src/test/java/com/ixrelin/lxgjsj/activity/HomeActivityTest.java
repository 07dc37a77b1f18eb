/*
 * Drives the home screen against the local `server`. One test loads the banner carousel and
 * follows it through a manual page change, a tap and the timed auto-advance. The other stores a
 * newer version through the splash screen, then checks that accepting the home screen's offer
 * downloads the server's package and hands it to an installer intent.
 */
package com.ixrelin.lxgjsj.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import standin.StandInServer;

public class HomeActivityTest extends AppTestBase {

    @Test
    public void showsBannersFromServer() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView title = home.findViewById(R.id.tv_top_news_title);
        // Banners arrive asynchronously, so the title is read only once it has text.
        waitFor(() -> title.getText().length() > 0);
        assertEquals("春运包车 提前预约", title.getText().toString());
        assertEquals(Arrays.asList("春运包车 提前预约", "司机招募 欢迎加入", "二手车 放心买卖"),
                home.bannerTitles);
        assertEquals(server.url() + "/img/banner1.png", home.imageUrls.get(0));
        assertEquals(3, home.dots.size());
        // The dot of the shown page is the disabled one: dot 0 is disabled on page 0 and enabled
        // again after moving to page 1.
        assertEquals(false, home.dots.get(0).isEnabled());

        home.rollViewPager.setCurrentItem(1);
        assertEquals("司机招募 欢迎加入", title.getText().toString());
        assertEquals(true, home.dots.get(0).isEnabled());

        // A down and an up at the same point and time make a tap on the pager, which toasts the
        // title of the current page, still page 1.
        long now = SystemClock.uptimeMillis();
        home.rollViewPager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        home.rollViewPager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals("司机招募 欢迎加入", ShadowToast.getTextOfLatestToast());

        // Three seconds of idle time let the carousel's timer advance one page, from 1 to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, home.rollViewPager.getCurrentItem());

        ImageView page = home.rollViewPager.findViewWithTag(2);
        // Each check idles the looper 200 ms more, so queued image-loading callbacks can set the
        // drawable of the page tagged 2.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return page.getDrawable() != null;
        });
    }

    @Test
    public void offersNewerVersionAndInstallsItsDownload() throws Exception {
        // With version 2 on the server app, the splash screen stores 2 as "version_id", which is
        // what the home screen then offers.
        server.app.addProperty("version", 2);
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> prefs().getInt("version_id", 0) == 2);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = waitForNext(home);

        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file must match the server's package byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(StandInServer.DATA, "lxgjsj.apk").toPath()),
                Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }
}
