/*
 * Checks the splash screen's two outcomes once its three-second pause has passed. With no stored
 * user, it saves the server's version number and apk URL and opens login. With a stored driver, it
 * refreshes the driver's name and city into preferences, sends a registrationID to the server and
 * opens home.
 */
package com.ixrelin.lxgjsj.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void withoutStoredUserStoresVersionAndOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> prefs().contains("version_url"));
        assertEquals(1, prefs().getInt("version_id", 0));
        assertEquals(server.url() + "/lxgjsj.apk", prefs().getString("version_url", ""));

        // Advancing the main looper by three seconds of simulated time lets the splash screen's
        // pending start of the next screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedDriverIsRefreshedAndOpensHome() {
        // did "1001" with user_type 1 is a stored driver; 1001 is the driver id the other tests
        // also use.
        prefs().edit().putString("did", "1001").putInt("user_type", 1).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> prefs().getString("driver_name", "").equals("王师傅")
                && server.account(DRIVER_PHONE, 1).has("registrationID"));
        assertEquals("北京市", prefs().getString("city_name", ""));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
