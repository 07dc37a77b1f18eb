package com.ixrelin.lxgjsj.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.network.ApiConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Runs the app's screens under Robolectric against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static final String DRIVER_PHONE = "13800000001";
    static final String DRIVER_PASSWORD = "123456";
    static final String USER_PHONE = "13900000002";
    static final String USER_PASSWORD = "654321";

    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer();
        ApiConstants.baseUrl = ApiConstants.BASE_URL = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The app's stored user and version. */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds: answers come from OkHttp's threads. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the activity to start another and returns the intent. */
    static Intent waitForNext(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Pulls a list down as a finger does: the layout shows its spinner and calls its listener. */
    static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The title of the dialog shown last. */
    static String dialogTitle() {
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle);
        return title.getText().toString();
    }

    /** Opens the login screen and picks the user type in its dialog (1 driver, 0 ordinary). */
    static LoginActivity openLogin(int userType) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(userType == 1 ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE)
                .performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    static LoginActivity logIn(int userType, String phone, String password) {
        LoginActivity login = openLogin(userType);
        type(login, R.id.et_name, phone);
        type(login, R.id.et_pws, password);
        click(login, R.id.tv_login);
        return login;
    }

    /** Publishes a trip in the stand-in server (ending at the given time); returns its row. */
    JsonObject publishedTrip(String author, String price, String end) {
        Map<String, String> trip = new HashMap<>();
        String[] fields = {"wauthor", author, "wsubclass", "987", "wdprice", price, "wdgpeople", "3",
                "col1", "天津", "col2", "北戴河", "col3", "3763", "col4", "2001-06-01 08:00:00",
                "col5", end, "col6", "刘先生", "col7", "13700000007", "col8", "", "col9", "1",
                "col10", "0", "col11", "0", "col12", "1"};
        for (int i = 0; i < fields.length; i += 2) {
            trip.put(fields[i], fields[i + 1]);
        }
        return server.publish(trip);
    }

    /** Logs in through the login screen and returns the home screen it opens. */
    static HomeActivity loggedIn(int userType, String phone, String password) throws Exception {
        return launch(waitForNext(logIn(userType, phone, password)));
    }

    /** Logs in and opens My account from the home screen. */
    static MyAccountActivity openMyAccount(int userType, String phone, String password)
            throws Exception {
        HomeActivity home = loggedIn(userType, phone, password);
        click(home, R.id.tv_my_account);
        return launch(waitForNext(home));
    }

    /** Logs in as the seeded driver and opens the screen of one of My account's entries. */
    static <T extends Activity> T openFromMyAccount(int entry) throws Exception {
        MyAccountActivity account = openMyAccount(1, DRIVER_PHONE, DRIVER_PASSWORD);
        click(account, entry);
        return launch(waitForNext(account));
    }
}
