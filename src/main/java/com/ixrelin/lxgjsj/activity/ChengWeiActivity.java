/*
 * Collects the first step of a driver application: a city picked in GetCityActivity, a plate
 * number, a seat count, a car type, a name, an ID card number and a phone number. Choosing a city
 * (request 102) stores its code and sends a new query for the carLicenseSpinner list. The Next
 * button checks the fields in a fixed order, packs them into a Car and a User.DriverBean, and
 * opens ChengWeiNextActivity with request 101. initData must run before initListeners, because the
 * adapters are built over the lists that initData creates.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Car;
import com.ixrelin.lxgjsj.bean.User;
import com.ixrelin.lxgjsj.network.ApiConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChengWeiActivity extends BaseActivity {
    private TextView titleView;
    private Button nextButton;
    private Spinner carTypeSpinner;
    private EditText seatEdit;
    private EditText nameEdit;
    private EditText idCardEdit;
    private EditText phoneEdit;
    private ArrayAdapter<String> carTypeAdapter;
    private List<String> carTypeOptions;
    private RelativeLayout cityLayout;
    private TextView cityText;
    private EditText plateEdit;
    private Spinner carLicenseSpinner;
    ArrayAdapter<String> carLicenseAdapter;
    List<String> carTypeCodes;
    List<String> carLicenses;
    /**
     * Set only from GetCityActivity's result under the key cityDmz, and null until a city is
     * chosen, which is the first thing the Next button checks. It is sent as Cityid, stored as the
     * car's cid, and parsed as an integer for the driver's dmz.
     */
    private String cityCode;
    /**
     * Defaults to the first entry of carTypeCodes, so a car type is still sent when the spinner
     * never reports a change.
     */
    String carStyle = "3761";
    /**
     * Copies the three text fields into a new DriverBean that carries the logged-in user's driver
     * id. Integer.valueOf throws NumberFormatException unless cityCode is a decimal integer;
     * onInnerClick calls this only after checking that cityCode is non-empty.
     */
    private User.DriverBean buildDriverBean() {
        String name = nameEdit.getText().toString();
        String idCard = idCardEdit.getText().toString();
        String phone = phoneEdit.getText().toString();
        User.DriverBean driverBean = new User.DriverBean();
        driverBean.setDid(this.user.getDriver().getDid());
        driverBean.setDmz(Integer.valueOf(this.cityCode));
        driverBean.setRealname(name);
        driverBean.setPhone(phone);
        driverBean.setCardnumber(idCard);
        return driverBean;
    }
    /**
     * Prepended to the typed plate text both in the plate check in onInnerClick and in
     * buildCarBean, so the regex tests the same string that goes into the Car.
     */
    String platePrefix;
    /**
     * Reads the plate and seat fields again rather than taking them from onInnerClick, and adds
     * the current cityCode and carStyle, so the Car reflects the screen at the moment Next is
     * pressed.
     */
    private Car buildCarBean() {
        Car car = new Car();
        String plate = this.platePrefix + this.plateEdit.getText().toString();
        String seat = this.seatEdit.getText().toString();
        car.setDid(this.user.getDriver().getDid());
        car.setCid(this.cityCode);
        car.setCarnumber(plate);
        car.setSytle(this.carStyle);
        car.setSeating(seat);
        return car;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cheng_wei;
    }

    @Override
    public void initViews() {
        // Only looks up views and sets the title; adapters and listeners are attached later in
        // initListeners.
        titleView = (TextView) findViewById(R.id.tv_title);
        nextButton = (Button) findViewById(R.id.bt_next);
        titleView.setText("成为司机");
        carTypeSpinner = (Spinner) findViewById(R.id.spinner);
        carLicenseSpinner = (Spinner) findViewById(R.id.spinner_car);
        plateEdit = (EditText) findViewById(R.id.et_che_pai);
        seatEdit = (EditText) findViewById(R.id.et_zuo_wei);
        nameEdit = (EditText) findViewById(R.id.et_si_ji_ming);
        idCardEdit = (EditText) findViewById(R.id.et_shen_fen_zheng);
        phoneEdit = (EditText) findViewById(R.id.et_dian_hua);
        cityLayout = (RelativeLayout) findViewById(R.id.rl_huo_qu_cs);
        cityText = (TextView) findViewById(R.id.tv_cheng_shi);
    }

    @Override
    public void initData() {
        // carTypeOptions and carTypeCodes are parallel lists of 18 entries each: position i in the
        // type list pairs with position i in the id list. Adding, removing or reordering an entry
        // in one list means doing the same in the other.
        carTypeOptions = new ArrayList<String>();
        carTypeOptions.add("卧铺车");
        carTypeOptions.add("半卧车");
        carTypeOptions.add("硬座车|5座");
        carTypeOptions.add("硬座车|7座");
        carTypeOptions.add("硬座车|11座");
        carTypeOptions.add("硬座车|14座");
        carTypeOptions.add("硬座车|18座");
        carTypeOptions.add("硬座车|22座");
        carTypeOptions.add("硬座车|35座");
        carTypeOptions.add("硬座车|39座");
        carTypeOptions.add("硬座车|47座");
        carTypeOptions.add("硬座车|51座");
        carTypeOptions.add("硬座车|55座");
        carTypeOptions.add("硬座车|59座");
        carTypeOptions.add("硬座车|61座");
        carTypeOptions.add("硬座车|63座");
        carTypeOptions.add("硬座车|65座");
        carTypeOptions.add("硬座车|69座");
        carTypeCodes = new ArrayList<String>();
        carTypeCodes.add("3761");
        carTypeCodes.add("3762");
        carTypeCodes.add("3763");
        carTypeCodes.add("3764");
        carTypeCodes.add("3765");
        carTypeCodes.add("3766");
        carTypeCodes.add("3767");
        carTypeCodes.add("3768");
        carTypeCodes.add("3769");
        carTypeCodes.add("3770");
        carTypeCodes.add("3771");
        carTypeCodes.add("3772");
        carTypeCodes.add("3773");
        carTypeCodes.add("3774");
        carTypeCodes.add("3775");
        carTypeCodes.add("3776");
        carTypeCodes.add("3777");
        carTypeCodes.add("3778");
        // Starts empty and is bound to carLicenseSpinner in initListeners. It fills only after a city
        // is chosen and requestCarLicenses returns.
        this.carLicenses = new ArrayList<String>();
    }

    @Override
    public void initListeners() {
        nextButton.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        // layout_spinner_item draws the closed spinner, while the platform dropdown item layout
        // set below draws the open list.
        carTypeAdapter = new ArrayAdapter<String>(this, R.layout.layout_spinner_item, carTypeOptions);
        //设置样式
        carTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //加载适配器
        carTypeSpinner.setAdapter(carTypeAdapter);
        carTypeSpinner.setOnItemSelectedListener(new CarTypeSpinnerListener(this));
        //初始化适配器
        carLicenseAdapter = new ArrayAdapter<String>(this, R.layout.layout_spinner_item, carLicenses);
        //设置样式
        carLicenseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //加载适配器
        carLicenseSpinner.setAdapter(carLicenseAdapter);
        carLicenseSpinner.setOnItemSelectedListener(new CarLicenseSpinnerListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Request codes match the startActivityForResult calls in onInnerClick: 101 for
        // ChengWeiNextActivity and 102 for GetCityActivity.
        switch (requestCode) {
            case 101:
                // The next step returns 100 once the application is done
                if (resultCode == 100) {
                    finish();
                }
                break;
            case 102:
                // data is read without a null check, so GetCityActivity must return an Intent
                // carrying cityDmz and cityDmsm whenever it reports RESULT_OK.
                if (resultCode == Activity.RESULT_OK) {
                    this.cityCode = data.getExtras().getString("cityDmz");
                    String cityName = data.getExtras().getString("cityDmsm");
                    this.cityText.setText(cityName);
                    // Each new city triggers a new query, since the list for carLicenseSpinner depends
                    // on Cityid.
                    requestCarLicenses();
                }
                break;
        }
        // Reached for every request code, after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onInnerClick(View view) {
        switch (view.getId()) {
            case R.id.rl_huo_qu_cs:
                startActivityForResult(new Intent(context, GetCityActivity.class), 102);
                break;
            case R.id.bt_next:
                String name = this.nameEdit.getText().toString();
                String idCard = this.idCardEdit.getText().toString();
                String phone = this.phoneEdit.getText().toString();
                String plate = this.platePrefix + this.plateEdit.getText().toString();
                String seat = this.seatEdit.getText().toString();
                // The checks run top to bottom and stop at the first failure with a single toast;
                // for example, with no city chosen and an empty plate, only 请选择城市 appears.
                if (TextUtils.isEmpty(this.cityCode)) {
                    showToast("请选择城市");
                    return;
                }
                // Emptiness is tested on the raw plate text, but the regex on the next check runs
                // on platePrefix plus that text.
                if (TextUtils.isEmpty(this.plateEdit.getText().toString())) {
                    showToast("请输入车牌");
                    return;
                }
                if (!plate.matches(ApiConstants.carPlateRegex)) {
                    showToast("您输入的车牌号有误");
                    return;
                }
                // The seat count is only checked for being non-empty; its text goes into the Car
                // as typed.
                if (TextUtils.isEmpty(seat)) {
                    showToast("请输入座位");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入您的名称");
                    return;
                }
                if (TextUtils.isEmpty(idCard)) {
                    showToast("请输入身份证号");
                    return;
                }
                if (!idCard.matches(ApiConstants.idCardRegex)) {
                    showToast("您输入的身份证号格式有误");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入您的电话");
                    return;
                }
                if (!phone.matches(ApiConstants.phoneRegex)) {
                    showToast("您输入的手机号格式有误");
                    return;
                }
                // Both beans are built only after every check has passed.
                Car car = buildCarBean();
                User.DriverBean driverBean = buildDriverBean();
                if (car != null) {
                    Intent nextIntent = new Intent(context, ChengWeiNextActivity.class);
                    // Both beans travel as Parcelable extras; ChengWeiNextActivity reads them back
                    // with getParcelableExtra under these same keys.
                    nextIntent.putExtra("car", car);
                    nextIntent.putExtra("driver", driverBean);

                    // Request code 101 lets onActivityResult close this screen when the next step
                    // returns 100.
                    startActivityForResult(nextIntent, 101);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the current cityCode as Cityid to the car-license query path, and CarLicenseCallback
     * receives the reply. cityCode must already be set, which holds when this is called from the
     * city result.
     */
    public void requestCarLicenses() {
        String url = ApiConstants.baseUrl + ApiConstants.queryCarLicensePath;
        Map<String, Object> params = new HashMap<>();
        params.put("Cityid", this.cityCode);
        this.httpClient.request(url, params, new CarLicenseCallback(this));
    }
}
