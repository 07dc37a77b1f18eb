/*
 * Exercises the used-car list, its details screen and the publishing form against the server's
 * usedCars list. openList opens the list from a given home screen and waits for it to load; row
 * renders one list row and fill types the form's text fields. The tests cover list rendering, the
 * empty state and its retry, details after the intent goes through a parcel, a full publish with
 * city, type, date and five photos, the scaling of a large gallery photo, and the form's checks.
 */
package com.ixrelin.lxgjsj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.ixrelin.lxgjsj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

public class UsedDealActivityTest extends AppTestBase {

    /** Opens used cars from the home screen and waits for the list. */
    private static UsedDealActivity openList(HomeActivity home) throws Exception {
        click(home, R.id.tv_er_shou_che);
        UsedDealActivity list = launch(waitForNext(home));
        waitFor(() -> !list.progressDialog.isShowing());
        return list;
    }

    /** The row at that position, as the list shows it. */
    private static View row(UsedDealActivity list, int position) {
        return row((ListView) list.findViewById(R.id.listView), position);
    }

    /**
     * Only plate and phone vary, so each validation test can change just one of them.
     */
    private static void fill(PublicUsedCarsActivity form, String plate, String phone) {
        type(form, R.id.et_biao_ti, "五座轿车 急售");
        type(form, R.id.et_che_pai, plate);
        type(form, R.id.et_lian_xi_ren, "李四");
        type(form, R.id.et_lian_xi_dh, phone);
        type(form, R.id.et_gong_li, "3.5");
        type(form, R.id.et_jia_ge, "66000");
        type(form, R.id.et_jie_shao, "车况良好");
    }

    @Test
    public void listsCarsForSaleAndTellsWhenThereAreNone() throws Exception {
        UsedDealActivity list = openList(Robolectric.buildActivity(HomeActivity.class).setup().get());
        // The server holds one car, and its row shows title, city/registration month/mileage, and
        // the price after a ￥ sign.
        assertEquals(1, list.usedCars.size());
        View row = row(list, 0);
        assertEquals("七座商务车 车况良好", text(row, R.id.tv_user_cars_title));
        assertEquals("广州市/2014年09月/12.5万公里", text(row, R.id.tv_user_cars_msg));
        assertEquals("￥85000", text(row, R.id.tv_user_cars_money));

        // Removing the only car and pulling gives an empty list, so the empty layout appears and
        // the refresh stops.
        JsonObject car = server.usedCars.remove(0);
        SwipeRefreshLayout swipe = list.findViewById(R.id.swip_layout);
        pull(swipe);
        waitFor(() -> list.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals("暂无订单", text(list.emptyLayout, R.id.tv_fa_bu1));
        assertEquals(false, swipe.isRefreshing());

        // With the car restored, tapping the text in the empty layout reloads the list and hides
        // that layout.
        server.usedCars.add(car);
        click(list, R.id.tv_fa_bu1);
        waitFor(() -> list.emptyLayout.getVisibility() == View.GONE);
        assertEquals(1, list.usedCars.size());
    }

    @Test
    public void detailsShowTheCarAndItsPhotos() throws Exception {
        UsedDealActivity list = openList(Robolectric.buildActivity(HomeActivity.class).setup().get());
        ListView cars = list.findViewById(R.id.listView);
        cars.performItemClick(row(list, 0), 0, 0);
        // the car travels to the details screen written to a parcel, as between processes
        Parcel parcel = Parcel.obtain();
        waitForNext(list).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent open = Intent.CREATOR.createFromParcel(parcel);
        // Setting the extras class loader lets the parcelled car extra be unmarshalled into the
        // app's classes when the details screen reads it.
        open.setExtrasClassLoader(CarsInfoActivity.class.getClassLoader());
        CarsInfoActivity details = launch(open);

        assertEquals("七座商务车 车况良好", text(details, R.id.tv_biao_ti));
        // ids and texts are paired by index.
        int[] ids = {R.id.tv_jin_e, R.id.tv_gong_li, R.id.tv_shang_pai, R.id.tv_che_xing,
                R.id.tv_che_pai, R.id.tv_lian_xi_ren, R.id.tv_lian_xi_dh, R.id.tv_shang_jia,
                R.id.tv_jie_shao};
        String[] texts = {"￥85000", "12.5万公里", "2014-09-01", "硬座车|7座", "粤A88888", "陈先生",
                "13700000003", "2017-03-15", "一手车，按时保养，无事故。"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], text(details, ids[i]));
        }
        // the five photos, the driving licence's (col12) last
        for (int id : new int[] {R.id.iv_img, R.id.iv_wang_guan, R.id.iv_nei_shi, R.id.iv_bao_xian,
                R.id.iv_xing_shi}) {
            ImageView photo = details.findViewById(id);
            waitFor(() -> {
                // Each check advances the looper 200 ms, so the photo loads' callbacks can run and
                // set the drawable.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return photo.getDrawable() != null;
            });
        }
    }

    @Test
    public void driverPublishesCarWithPhotosAndItShowsInList() throws Exception {
        UsedDealActivity list = openList(loggedIn(1, DRIVER_PHONE, DRIVER_PASSWORD));
        click(list, R.id.tv_fa_bu);
        PublicUsedCarsActivity form = launch(waitForNext(list));
        // The first province and city give the city name asserted below, which is sent as col1
        // "110100".
        pickCity(form, 0, 0);
        assertEquals("北京市", text(form, R.id.tv_get_cs));
        fill(form, "京A12345", "13600000005");
        ((Spinner) form.findViewById(R.id.spinner)).setSelection(3);
        // Idling lets the spinner's selection listener run before the date is picked.
        shadowOf(Looper.getMainLooper()).idle();
        click(form, R.id.tv_shang_pai);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 5 is June: col4 becomes "2015-06-08 08:00:00" and
        // the list shows 2015年06月.
        date.updateDate(2015, 5, 8);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Registering the provider under the MediaStore authority lets camera results and the
        // first gallery pick resolve as content URIs; b.jpg and c.jpg go in as file URIs, so both
        // kinds of gallery result are covered.
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // Each photo is one solid colour, so uploaded shows which field got which photo: red goes
        // to ware img, green to col9, blue to col10, yellow to col11 and cyan to col12.
        camera(form, media, R.id.ll_add_zheng_ti, Color.RED);
        camera(form, media, R.id.ll_add_wai_guan, Color.GREEN);
        gallery(form, R.id.ll_add_nei_shi, media.add(jpeg(new File(cache, "a.jpg"), Color.BLUE).getPath()));
        gallery(form, R.id.ll_add_bao_xian, Uri.fromFile(jpeg(new File(cache, "b.jpg"), Color.YELLOW)));
        gallery(form, R.id.ll_add_xing_shi, Uri.fromFile(jpeg(new File(cache, "c.jpg"), Color.CYAN)));
        click(form, R.id.bt_commit);
        waitForToast("发布成功，等待审核");
        assertTrue(form.isFinishing());

        // Index 1, because the car already on the server stays at index 0 and the new one follows.
        JsonObject car = server.usedCars.get(1);
        JsonObject ware = car.getAsJsonObject("ware");
        assertEquals("五座轿车 急售", ware.get("wname").getAsString());
        assertEquals("车况良好", ware.get("briefing").getAsString());
        // wauthor is the logged-in driver's id, 1001.
        assertEquals(1001, ware.get("wauthor").getAsInt());
        assertEquals(66000, car.get("wdprice").getAsInt());
        assertEquals("110100", car.get("col1").getAsString());
        assertEquals("3764", car.get("col3").getAsString());
        assertEquals("2015-06-08 08:00:00", car.get("col4").getAsString());
        assertEquals("京A12345", car.get("col8").getAsString());
        assertEquals(Color.RED, uploaded(ware, "img"));
        assertEquals(Color.GREEN, uploaded(car, "col9"));
        assertEquals(Color.BLUE, uploaded(car, "col10"));
        assertEquals(Color.YELLOW, uploaded(car, "col11"));
        assertEquals(Color.CYAN, uploaded(car, "col12"));

        // After the refresh the new car is listed first, showing the picked city, June 2015 and
        // the 3.5 typed as mileage.
        pull(list.findViewById(R.id.swip_layout));
        waitFor(() -> list.usedCars.size() == 2);
        assertEquals("五座轿车 急售", text(row(list, 0), R.id.tv_user_cars_title));
        assertEquals("北京市/2015年06月/3.5万公里", text(row(list, 0), R.id.tv_user_cars_msg));
    }

    @Test
    public void aLargeGalleryPhotoIsShownScaledToTheScreen() throws Exception {
        PublicUsedCarsActivity form =
                Robolectric.buildActivity(PublicUsedCarsActivity.class).setup().get();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "large.jpg");
        // A 1280×960 JPEG; the form must show it narrower than twice the screen width, so it is
        // not decoded at full size.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        gallery(form, R.id.ll_add_nei_shi, Uri.fromFile(photo));
        Bitmap shown = ((BitmapDrawable) form.interiorView.getDrawable()).getBitmap();
        assertTrue(shown.getWidth() + "", shown.getWidth()
                < 2 * form.getResources().getDisplayMetrics().widthPixels);
    }

    @Test
    public void publishFormStopsBadPlateBadPhoneAndMissingPhoto() throws Exception {
        PublicUsedCarsActivity form =
                Robolectric.buildActivity(PublicUsedCarsActivity.class).setup().get();
        pickCity(form, 0, 0);
        // "京A1234" is one character short; the next step uses a ten-digit phone, and the last has
        // every field valid but no photos.
        fill(form, "京A1234", "13600000005");
        click(form, R.id.bt_commit);
        assertEquals("您输入的车牌号有误", ShadowToast.getTextOfLatestToast());

        fill(form, "京A12345", "1360000000");
        click(form, R.id.bt_commit);
        assertEquals("您输入的手机号有误", ShadowToast.getTextOfLatestToast());

        fill(form, "京A12345", "13600000005");
        click(form, R.id.bt_commit);
        assertEquals("请上传车辆整体照片", ShadowToast.getTextOfLatestToast());
        // progressDialog is still null, which shows that no submission was started by any of the
        // three taps.
        assertNull(form.progressDialog);
    }
}
