package com.ixrelin.lxgjsj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrelin.lxgjsj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChengWeiActivityTest extends AppTestBase {

    /** Picks the province, then the city, by their positions in the lists. */
    private static void pickCity(ChengWeiActivity form, int province, int city) throws Exception {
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
        Spinner plates = form.findViewById(R.id.spinner_car);
        waitFor(() -> plates.getCount() > 0 && form.platePrefix != null);
    }

    /** Waits for the list, taps the row and returns what the tap started, if anything. */
    private static Intent pick(Activity picker, int position) {
        ListView list = picker.findViewById(R.id.listView);
        waitFor(() -> list.getCount() > position);
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(position), position, position);
        return shadowOf(picker).getNextStartedActivity();
    }

    private static ChengWeiActivity openForm() throws Exception {
        logIn(1, DRIVER_PHONE, DRIVER_PASSWORD);
        waitFor(() -> prefs().getString("did", "").length() > 0);
        return Robolectric.buildActivity(ChengWeiActivity.class).setup().get();
    }

    private static void fill(ChengWeiActivity form, String plate, String idCard) {
        type(form, R.id.et_che_pai, plate);
        type(form, R.id.et_zuo_wei, "5");
        type(form, R.id.et_si_ji_ming, "李四");
        type(form, R.id.et_shen_fen_zheng, idCard);
        type(form, R.id.et_dian_hua, "13600000005");
    }

    /** Writes a small real JPEG of one colour. */
    private static File jpeg(File file, int color) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Taps the photo slot and the dialog's button; returns the camera or gallery intent. */
    private static Intent choose(ChengWeiNextActivity next, int slot, int button) {
        click(next, slot);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(next).getNextStartedActivity();
    }

    /**
     * The device's media store: it scans a file into a content Uri (as the system does with a
     * camera's file Uri for an app of target 22) and answers a Uri's file path (DATA).
     */
    public static class MediaProvider extends ContentProvider {
        final List<String> paths = new ArrayList<>();

        Uri add(String path) {
            paths.add(path);
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    paths.size() - 1);
        }

        String path(Uri uri) {
            return paths.get((int) ContentUris.parseId(uri));
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, add(arg));
            return out;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {path(uri)});
            return cursor;
        }

        @Override
        public boolean onCreate() {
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
    private static void camera(ChengWeiNextActivity next, MediaProvider media, int slot, int color)
            throws IOException {
        Intent capture = choose(next, slot, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        jpeg(new File(media.path(output)), color);
        shadowOf(next).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /** Picks a photo in the gallery, which answers with that Uri. */
    private static void gallery(ChengWeiNextActivity next, int slot, Uri photo) {
        Intent pick = choose(next, slot, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(next).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
    }

    /** The colour of an uploaded photo, each channel rounded to 0 or 255 (JPEG is lossy). */
    private int uploaded(JsonObject driver, String key) {
        byte[] jpeg = server.upload(driver.get(key).getAsString());
        int pixel = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getPixel(10, 10);
        return Color.rgb(Color.red(pixel) / 128 * 255, Color.green(pixel) / 128 * 255,
                Color.blue(pixel) / 128 * 255);
    }

    @Test
    public void uncertifiedDriverAppliesAndIsUnderReview() throws Exception {
        server.account(DRIVER_PHONE, 1).addProperty("state", 3);
        HomeActivity home = loggedIn(1, DRIVER_PHONE, DRIVER_PASSWORD);
        click(home, R.id.tv_my_account);
        ActivityController<MyAccountActivity> accountScreen =
                Robolectric.buildActivity(MyAccountActivity.class, waitForNext(home)).setup();
        MyAccountActivity account = accountScreen.get();
        waitFor(() -> account.user2 != null);
        click(account, R.id.ll_cheng_wei);
        ChengWeiActivity form = launch(waitForNext(account));
        pickCity(form, 0, 0);
        fill(form, "12345", "11010519491231002X");
        click(form, R.id.bt_next);
        Intent nextIntent = waitForNext(form);
        ChengWeiNextActivity next = launch(nextIntent);

        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        camera(next, media, R.id.iv_xuan, Color.RED);
        camera(next, media, R.id.iv_xuan1, Color.GREEN);
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        gallery(next, R.id.iv_xuan2, media.add(jpeg(new File(cache, "a.jpg"), Color.BLUE).getPath()));
        click(next, R.id.bt_commit);
        assertEquals("请上传车辆照片", ShadowToast.getTextOfLatestToast());

        gallery(next, R.id.iv_xuan3, Uri.fromFile(jpeg(new File(cache, "b.jpg"), Color.YELLOW)));
        click(next, R.id.bt_commit);
        waitFor(() -> shadowOf(next).getResultCode() == 100);
        assertEquals("提交成功，我们会尽快对您的信息进行审核", dialogTitle());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(next.isFinishing());
        shadowOf(form).receiveResult(nextIntent, 100, null);
        assertTrue(form.isFinishing());

        JsonObject driver = server.account(DRIVER_PHONE, 1);
        assertEquals(0, driver.get("state").getAsInt());
        assertEquals("李四", driver.get("realname").getAsString());
        assertEquals("11010519491231002X", driver.get("cardnumber").getAsString());
        assertEquals(110100, driver.get("dmz").getAsInt());
        JsonObject car = driver.getAsJsonObject("vehicle");
        assertEquals("京A12345", car.get("carnumber").getAsString());
        assertEquals("3761", car.get("style").getAsString());
        assertEquals("5", car.get("seating").getAsString());
        assertEquals(Color.RED, uploaded(driver, "drive"));
        assertEquals(Color.GREEN, uploaded(driver, "operatrion"));
        assertEquals(Color.BLUE, uploaded(driver, "drivecar"));
        assertEquals(Color.YELLOW, uploaded(driver, "car"));
        assertEquals("", driver.get("insure").getAsString());

        accountScreen.pause().resume();
        waitFor(() -> account.user2.getDriver().getState() == 0);
        click(account, R.id.ll_cheng_wei);
        assertEquals("您的信息正在审核，请耐心等待", dialogTitle());
    }

    @Test
    public void picksProvinceThenCity() throws Exception {
        ChengWeiActivity form = openForm();
        pickCity(form, 1, 1);
        assertEquals("唐山市", ((TextView) form.findViewById(R.id.tv_cheng_shi)).getText());
        assertEquals("冀B", ((Spinner) form.findViewById(R.id.spinner_car)).getSelectedItem());
        assertEquals("冀B", form.platePrefix);
    }

    @Test
    public void formChecksStopApplication() throws Exception {
        ChengWeiActivity form = openForm();
        fill(form, "12345", "11010519491231002X");
        click(form, R.id.bt_next);
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());

        pickCity(form, 0, 0);
        fill(form, "京A12345", "11010519491231002X");
        click(form, R.id.bt_next);
        assertEquals("您输入的车牌号有误", ShadowToast.getTextOfLatestToast());

        fill(form, "12345", "1101051949123100");
        click(form, R.id.bt_next);
        assertEquals("您输入的身份证号格式有误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
