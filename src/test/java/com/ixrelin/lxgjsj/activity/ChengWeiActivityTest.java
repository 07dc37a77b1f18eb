/*
 * Drives the apply-to-become-a-driver flow against the test server: the first form, the photo
 * screen after it, and the province and city pickers. The main test takes an uncertified driver
 * through picking a city, filling the form and supplying four photos by camera and gallery. It
 * fails once on a dead address, then succeeds on retry. It then checks every stored field, and
 * that My account now shows the review as pending. The other tests cover picker results, a refused
 * city list and the form's checks.
 */
package com.ixrelin.lxgjsj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.network.ApiConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class ChengWeiActivityTest extends AppTestBase {

    /** Picks the province and the city, then waits for the city's plate prefixes. */
    private static void pickCityAndPlates(ChengWeiActivity form, int province, int city)
            throws Exception {
        // The plate spinner fills only after a city is chosen, so the test waits for its items and
        // for the chosen prefix.
        pickCity(form, province, city);
        Spinner plates = form.findViewById(R.id.spinner_car);
        waitFor(() -> plates.getCount() > 0 && form.platePrefix != null);
    }

    private static ChengWeiActivity openForm() throws Exception {
        logIn(1, DRIVER_PHONE, DRIVER_PASSWORD);
        // The form needs the driver id saved by login; waiting for a non-empty did makes sure
        // login finished, without opening the home screen.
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

    @Test
    public void uncertifiedDriverAppliesAndIsUnderReview() throws Exception {
        // State 3 puts the seeded driver in the uncertified case, where My account opens the form.
        server.account(DRIVER_PHONE, 1).addProperty("state", 3);
        HomeActivity home = loggedIn(1, DRIVER_PHONE, DRIVER_PASSWORD);
        click(home, R.id.tv_my_account);
        ActivityController<MyAccountActivity> accountScreen =
                Robolectric.buildActivity(MyAccountActivity.class, waitForNext(home)).setup();
        MyAccountActivity account = accountScreen.get();
        // The tap depends on the loaded account, so the test waits for accountInfo first.
        waitFor(() -> account.accountInfo != null);
        click(account, R.id.ll_cheng_wei);
        ChengWeiActivity form = launch(waitForNext(account));
        pickCityAndPlates(form, 0, 0);
        // Only the five characters after the prefix are typed; the spinner's prefix is joined in
        // front, giving the stored plate checked below.
        fill(form, "12345", "11010519491231002X");
        click(form, R.id.bt_next);
        Intent nextIntent = waitForNext(form);
        ChengWeiNextActivity next = launch(nextIntent);

        // Registers the media provider under the MediaStore authority, so the camera's output Uris
        // and the gallery's content Uris resolve to file paths.
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // Red and green go to the first two slots by camera, and blue comes from the gallery as a
        // content Uri. The fourth slot stays empty, so commit is refused.
        camera(next, media, R.id.iv_xuan, Color.RED);
        camera(next, media, R.id.iv_xuan1, Color.GREEN);
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        gallery(next, R.id.iv_xuan2, media.add(jpeg(new File(cache, "a.jpg"), Color.BLUE).getPath()));
        click(next, R.id.bt_commit);
        assertEquals("请上传车辆照片", ShadowToast.getTextOfLatestToast());

        // The fourth photo arrives as a plain file Uri, which needs no media lookup.
        gallery(next, R.id.iv_xuan3, Uri.fromFile(jpeg(new File(cache, "b.jpg"), Color.YELLOW)));
        // No server listens on port 1, so the submit fails with the network-error toast and must
        // close its progress dialog. The base URL is then restored for the retry.
        ApiConstants.baseUrl = "http://localhost:1";
        click(next, R.id.bt_commit);
        waitForToast("网络错误,请稍后重试");
        assertFalse(next.progressDialog.isShowing());
        ApiConstants.baseUrl = server.url();
        click(next, R.id.bt_commit);
        // Result code 100 is what the photo screen sets on success, and the form finishes when it
        // receives that code.
        waitFor(() -> shadowOf(next).getResultCode() == 100);
        assertEquals("提交成功，我们会尽快对您的信息进行审核", dialogTitle());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(next.isFinishing());
        shadowOf(form).receiveResult(nextIntent, 100, null);
        assertTrue(form.isFinishing());

        // The stored driver now shows state 0 and the typed name and ID card. It also has the
        // picked city's code, the plate joined to its prefix, the default car type, the seat count
        // and each photo in its own slot (matched by colour), while insurance stays empty.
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

        // Pausing and resuming My account makes it reload the account, so the tap sees state 0 and
        // shows the waiting dialog instead of the form.
        accountScreen.pause().resume();
        waitFor(() -> account.accountInfo.getDriver().getState() == 0);
        click(account, R.id.ll_cheng_wei);
        assertEquals("您的信息正在审核，请耐心等待", dialogTitle());
    }

    @Test
    public void picksProvinceThenCity() throws Exception {
        ChengWeiActivity form = openForm();
        // Position 1 in both lists picks the second province and its second city, and the spinner
        // then selects that city's plate prefix.
        pickCityAndPlates(form, 1, 1);
        assertEquals("唐山市", ((TextView) form.findViewById(R.id.tv_cheng_shi)).getText());
        assertEquals("冀B", ((Spinner) form.findViewById(R.id.spinner_car)).getSelectedItem());
        assertEquals("冀B", form.platePrefix);
    }

    @Test
    public void aCityListTheServerRefusesEndsTheSpinner() throws Exception {
        // The server refuses this city list, and the picker must still show the network-error
        // toast and close its progress dialog.
        GetCityCodeActivity cities = Robolectric.buildActivity(GetCityCodeActivity.class,
                new Intent().putExtra("dmlx", "0")).setup().get();
        waitForToast(cities.getString(R.string.network_error));
        assertFalse(cities.progressDialog.isShowing());
    }

    @Test
    public void formChecksStopApplication() throws Exception {
        ChengWeiActivity form = openForm();
        fill(form, "12345", "11010519491231002X");
        click(form, R.id.bt_next);
        // The city is checked before the plate and ID card, so otherwise valid fields still fail
        // first on the missing city.
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());

        pickCityAndPlates(form, 0, 0);
        // The prefix is joined to the typed text, so typing it again gives a string too long for
        // the plate pattern.
        fill(form, "京A12345", "11010519491231002X");
        click(form, R.id.bt_next);
        assertEquals("您输入的车牌号有误", ShadowToast.getTextOfLatestToast());

        // Sixteen digits match neither 15 digits nor 17 digits plus a digit or X, so the ID-card
        // check fails and no next screen starts.
        fill(form, "12345", "1101051949123100");
        click(form, R.id.bt_next);
        assertEquals("您输入的身份证号格式有误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
