/*
 * Runs the app screen by screen instead of asserting anything. run launches the launcher intent
 * and then loops: follow pumps the main looper until the current screen starts another one, that
 * intent is launched, and the new screen is printed. On the first login screen, when -Dphone is
 * given, run picks the user type in the login dialog, types the credentials and taps login. It
 * stops at the home screen once banners load, or when no new screen appears within follow's limit.
 * print and collect walk the visible view tree and gather its texts.
 */
package com.ixrelin.lxgjsj.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start, not a test: runs the app from the manifest's launcher activity under Robolectric,
 * in real time, against the stand-in server, and prints each screen it reaches. Given -Dphone and
 * -Dpassword it logs in on the login screen (as a driver, or with -Dtype=0 an ordinary user).
 * mvn test -Dtest=Start -Dphone=13800000001 -Dpassword=123456
 */
public class Start extends AppTestBase {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager's launch intent starts the same activity a launcher would.
        Activity screen = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        print(screen);
        String phone = System.getProperty("phone");
        while (true) {
            Activity current = screen;
            // current is a fresh local because the lambda needs an effectively final variable
            // while screen is reassigned.
            if (!follow(() -> shadowOf(current).peekNextStartedActivity() != null)) {
                // The hint is printed only when the run stalls on the login screen with no phone
                // given.
                if (screen instanceof LoginActivity && System.getProperty("phone") == null) {
                    System.out.println("Log in with -Dphone=... -Dpassword=... (-Dtype=0: ordinary user)");
                }
                return;
            }
            screen = launch(shadowOf(screen).getNextStartedActivity());
            if (screen instanceof LoginActivity && phone != null) {
                print(screen);
                String type = System.getProperty("type", "1");
                // type "1" (the default) picks the dialog's negative button; any other value picks
                // the positive one, so -Dtype=0 gives the positive choice.
                AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
                View button = dialog.getButton(type.equals("1")
                        ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE);
                System.out.println("  chose: " + ((TextView) button).getText());
                button.performClick();
                // Idling lets the dialog's choice and dismissal run before the fields are typed
                // into.
                shadowOf(Looper.getMainLooper()).idle();
                type(screen, R.id.et_name, phone);
                type(screen, R.id.et_pws, System.getProperty("password", ""));
                System.out.println("  typed phone " + phone + " and the password, tapped 登录");
                click(screen, R.id.tv_login);
                // Clearing phone means a later login screen is printed rather than filled in
                // again.
                phone = null;
                // continue skips printing here, because the screen was already printed before it
                // was filled in.
                continue;
            }
            if (screen instanceof HomeActivity) {
                HomeActivity home = (HomeActivity) screen;
                // Home is printed only after the banner titles arrive, and the run ends there.
                follow(() -> !home.bannerTitles.isEmpty());
                print(screen);
                System.out.println("  banners: " + home.bannerTitles);
                return;
            }
            print(screen);
        }
    }

    /** Lets the app run in real time, printing its toasts, until the condition holds (true) or 8 s pass. */
    private static boolean follow(java.util.function.BooleanSupplier condition) throws Exception {
        // Toasts are compared by reference against the last text seen, so any new text object is
        // printed once.
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        // Each step sleeps 10 ms of real time, so background threads can progress, and advances
        // the looper 10 ms, so posted callbacks run; 800 steps give about 8 s.
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (ShadowToast.getTextOfLatestToast() != toast) {
                toast = ShadowToast.getTextOfLatestToast();
                System.out.println("  toast: " + toast);
            }
        }
        // The condition is checked once more after the loop, so it also counts if it became true
        // on the last step.
        return condition.getAsBoolean();
    }

    private static void print(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " " + texts);
    }

    private static void collect(View view, List<String> texts) {
        // Invisible views are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, so empty input fields are listed by their
            // hint.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
