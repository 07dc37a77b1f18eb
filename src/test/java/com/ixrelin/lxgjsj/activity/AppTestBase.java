package com.ixrelin.lxgjsj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Runs the app's screens under Robolectric against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * All four phones match ApiConstants.phoneRegex.
     */
    static final String DRIVER_PHONE = "13800000001";
    static final String DRIVER_PASSWORD = "123456";
    static final String USER_PHONE = "13900000002";
    static final String USER_PASSWORD = "654321";

    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer();
        // Both fields are set, because BASE_URL copied baseUrl only once at class load.
        ApiConstants.baseUrl = ApiConstants.BASE_URL = server.url();
    }

    @After
    public void stopServer() {
        // Each test gets its own server, started before it and stopped after it.
        server.stop();
    }

    /** The app's stored user and version. */
    static SharedPreferences prefs() {
        // The file name and mode must match what the app writes, or nothing is found.
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds: answers come from OkHttp's threads. */
    static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 seconds. The last toast goes into the message, as most failures show
        // one.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                // The short sleep lets OkHttp's threads answer, then idling the main looper runs
                // the deliveries they posted.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void waitForToast(String text) {
        // Only the latest toast counts, so a matching toast replaced by a later one is missed.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the activity to start another and returns the intent. */
    static Intent waitForNext(Activity activity) {
        // peek leaves the intent queued; get then removes it, so the next wait sees the following
        // start.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        // The intent must be explicit, as the class to launch is taken from its component.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup runs the activity through create, start, resume and visible.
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
        // The listener has no getter, so it is read from the private field; renaming that field in
        // SwipeRefreshLayout breaks this.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // setRefreshing(true) shows the spinner but does not call the listener, so the call is
        // made directly.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The row at that position, as the list shows it. */
    static View row(ListView list, int position) {
        // A null convertView builds a new row each time, and the list need not be laid out.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Taps a button of the dialog shown last. */
    static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Idling runs the work the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the dialog shown last. */
    static String dialogMessage() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /** The title of the dialog shown last. */
    static String dialogTitle() {
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle);
        // R.id.alertTitle is the appcompat dialog's title view.
        return title.getText().toString();
    }

    /** Opens the login screen and picks the user type in its dialog (1 driver, 0 ordinary). */
    static LoginActivity openLogin(int userType) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button picks driver. Any userType other than 1 picks ordinary.
        dialog.getButton(userType == 1 ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE)
                .performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    static LoginActivity logIn(int userType, String phone, String password) {
        LoginActivity login = openLogin(userType);
        type(login, R.id.et_name, phone);
        type(login, R.id.et_pws, password);
        // Returns without waiting for the server's answer.
        click(login, R.id.tv_login);
        return login;
    }

    /** Publishes a trip in the stand-in server (ending at the given time); returns its row. */
    JsonObject publishedTrip(String author, String price, String end) {
        Map<String, String> trip = new HashMap<>();
        // Keys and values alternate, so the array's length must stay even.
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
        // 1 is the driver user type.
        MyAccountActivity account = openMyAccount(1, DRIVER_PHONE, DRIVER_PASSWORD);
        click(account, entry);
        return launch(waitForNext(account));
    }

    /** Picks the province, then the city, by their positions in the lists, for a form's city row. */
    static void pickCity(Activity form, int province, int city) throws Exception {
        // The order of the steps matters. The city picker's result reaches the province picker
        // first, which then sets its own result, and only then can the form receive that.
        click(form, R.id.rl_huo_qu_cs);
        Intent provincesIntent = waitForNext(form);
        GetCityActivity provinces = launch(provincesIntent);
        Intent citiesIntent = pick(provinces, province);
        GetCityCodeActivity cities = launch(citiesIntent);
        pick(cities, city);
        shadowOf(provinces).receiveResult(citiesIntent, shadowOf(cities).getResultCode(),
                shadowOf(cities).getResultIntent());
        shadowOf(form).receiveResult(provincesIntent, shadowOf(provinces).getResultCode(),
                shadowOf(provinces).getResultIntent());
    }

    /** Waits for the list, taps the row and returns what the tap started, if anything. */
    static Intent pick(Activity picker, int position) {
        ListView list = picker.findViewById(R.id.listView);
        // Rows come from the server, so the list may still be short.
        waitFor(() -> list.getCount() > position);
        // populateItems lays out the children, otherwise getChildAt returns null.
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(position), position, position);
        // Null when the tap started nothing, as a picker that only sets its result does.
        return shadowOf(picker).getNextStartedActivity();
    }

    /** Writes a small real JPEG of one colour. */
    static File jpeg(File file, int color) throws IOException {
        file.getParentFile().mkdirs();
        // Every pixel is the same colour, so any point inside 64 x 48 can be read back.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Taps the photo slot and the dialog's button; returns the camera or gallery intent. */
    static Intent choose(Activity screen, int slot, int button) {
        click(screen, slot);
        clickDialogButton(button);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * The device's media store: it scans a file into a content Uri (as the system does with a
     * camera's file Uri for an app of target 22) and answers a Uri's file path (DATA).
     */
    public static class MediaProvider extends ContentProvider {
        /**
         * A path's index in this list is its Uri's id.
         */
        final List<String> paths = new ArrayList<>();

        Uri add(String path) {
            paths.add(path);
            // The first path gets id 0, the next 1, and so on.
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    paths.size() - 1);
        }

        String path(Uri uri) {
            // An id never handed out throws IndexOutOfBoundsException.
            return paths.get((int) ContentUris.parseId(uri));
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            // Any method name registers arg as a path and answers its new Uri under EXTRA_STREAM.
            out.putParcelable(Intent.EXTRA_STREAM, add(arg));
            return out;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                String sortOrder) {
            // One row with only DATA, whatever projection or selection is asked for.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {path(uri)});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true lets the provider count as loaded.
            return true;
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
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Takes a photo with the camera, which writes it where the app asked. */
    static void camera(Activity screen, MediaProvider media, int slot, int color)
            throws IOException {
        // The negative button chooses the camera; the positive one, in gallery, chooses the
        // gallery.
        Intent capture = choose(screen, slot, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the photo where the output Uri points, so that Uri must come from this media
        // provider.
        jpeg(new File(media.path(output)), color);
        // No result data, as with a camera given EXTRA_OUTPUT; the app has to read the file
        // itself.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /** Picks a photo in the gallery, which answers with that Uri. */
    static void gallery(Activity screen, int slot, Uri photo) {
        Intent pick = choose(screen, slot, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
    }

    /** The colour of an uploaded photo, each channel rounded to 0 or 255 (JPEG is lossy). */
    int uploaded(JsonObject record, String key) {
        byte[] jpeg = server.upload(record.get(key).getAsString());
        // Pixel (10, 10) lies inside the 64 x 48 photo.
        int pixel = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getPixel(10, 10);
        // Each channel 0 to 127 becomes 0, and 128 to 255 becomes 255. A red of 250 with green 6
        // gives 255 and 0, so Color.RED reads back exactly.
        return Color.rgb(Color.red(pixel) / 128 * 255, Color.green(pixel) / 128 * 255,
                Color.blue(pixel) / 128 * 255);
    }
}
