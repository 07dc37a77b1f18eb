/*
 * Collects a trip order in a form and passes it on as a RequestParams extra. subclassId and
 * carTypeId start at their first values and are read by next(). The date and time pickers each
 * report to their own listener. next() checks the required fields and the phone format, then
 * copies everything into the params map under the Wauthor, Wsubclass, Wdgpeople, Wdprice and Col1
 * to Col12 keys. PublicScheduleActivity1 is started for request 100, and any RESULT_OK that comes
 * back closes this screen.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.network.ApiConstants;
import com.ixrelin.lxgjsj.network.RequestParams;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 发布订单: the trip's kind, times, places, people, price, contact, car type and options. The
 * form goes on to PublicScheduleActivity1 as "map", which adds the daily schedule and submits.
 */
public class PublicOrderActivity extends BaseActivity {

    /**
     * The pickers open on the values this Calendar holds. It is taken once, when the activity
     * object is created.
     */
    Calendar calendar = Calendar.getInstance();
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    TextView tvStartDate, tvEndDate, tvStartTime, tvEndTime;
    RadioButton rbTab1, rbTab2, rbTab3;
    /**
     * Sent as Wsubclass when no other trip kind has been chosen.
     */
    String subclassId = "986";
    /**
     * Holds 18 ids, as many as the spinner has labels, in the same order. carTypeId starts at the
     * first, which matches the spinner's initial item 卧铺车.
     */
    List<String> carTypeIds = Arrays.asList("3761", "3762", "3763", "3764", "3765", "3766",
            "3767", "3768", "3769", "3770", "3771", "3772", "3773", "3774", "3775", "3776",
            "3777", "3778");
    String carTypeId = carTypeIds.get(0);

    private RadioGroup rgTab;
    private Spinner spinner;
    private EditText etFrom, etTo, etPeople, etPrice, etContact, etPhone, etRemark;
    private CheckBox cbBoard, cbFuel, cbSundries, cbInvoice;
    private Button btnNext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_public_order;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("发布订单");
        rgTab = (RadioGroup) findViewById(R.id.rg_tab);
        rbTab1 = (RadioButton) findViewById(R.id.rb_tab1);
        rbTab2 = (RadioButton) findViewById(R.id.rb_tab2);
        rbTab3 = (RadioButton) findViewById(R.id.rb_tab3);
        tvStartDate = (TextView) findViewById(R.id.tv_start_date);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvEndDate = (TextView) findViewById(R.id.tv_end_date);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        etFrom = (EditText) findViewById(R.id.et_qi_dian);
        etTo = (EditText) findViewById(R.id.et_zhong_dian);
        etPeople = (EditText) findViewById(R.id.et_ren_shu);
        etPrice = (EditText) findViewById(R.id.et_jia_ge);
        etContact = (EditText) findViewById(R.id.et_lian_xi_ren);
        etPhone = (EditText) findViewById(R.id.et_lian_xi_dh);
        etRemark = (EditText) findViewById(R.id.et_bei_zhu);
        cbBoard = (CheckBox) findViewById(R.id.cb_bao_chi_zhu);
        cbFuel = (CheckBox) findViewById(R.id.cb_bao_you);
        cbSundries = (CheckBox) findViewById(R.id.cb_bao_za_fei);
        cbInvoice = (CheckBox) findViewById(R.id.cb_kai_fa_piao);
        spinner = (Spinner) findViewById(R.id.spinner);
        btnNext = (Button) findViewById(R.id.bt_next);
    }

    @Override
    public void initData() {
        // Keep these 18 labels in step with the 18 ids in carTypeIds. Adding or moving a label
        // without its id would misalign every later car type.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                Arrays.asList("卧铺车", "半卧车", "硬座车|5座", "硬座车|7座", "硬座车|11座",
                        "硬座车|14座", "硬座车|18座", "硬座车|22座", "硬座车|35座", "硬座车|39座",
                        "硬座车|47座", "硬座车|51座", "硬座车|55座", "硬座车|59座", "硬座车|61座",
                        "硬座车|63座", "硬座车|65座", "硬座车|69座"));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        rgTab.setOnCheckedChangeListener(new PublicOrderRadioListener(this));
        spinner.setOnItemSelectedListener(new PublicOrderSpinnerListener(this));
        tvStartDate.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onInnerClick(View v) {
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects. HOUR_OF_DAY gives
        // 0–23 for the 24-hour time picker.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        switch (v.getId()) {
            case R.id.tv_start_date:
                new DatePickerDialog(this, new PublicOrderDateListener(this), year, month, day).show();
                break;
            case R.id.tv_end_date:
                new DatePickerDialog(this, new PublicOrderEndDateListener(this), year, month, day).show();
                break;
            case R.id.tv_start_time:
                // true selects 24-hour mode, in line with the HH:mm timeFormat.
                new TimePickerDialog(this, new PublicOrderTimeListener(this), hour, minute, true).show();
                break;
            case R.id.tv_end_time:
                new TimePickerDialog(this, new PublicOrderEndTimeListener(this), hour, minute, true).show();
                break;
            case R.id.bt_next:
                next();
                break;
        }
    }

    /** Checks the form and hands it on to the schedule screen. */
    private void next() {
        // etPhone and etRemark are not in this list: the phone has its own regex check below, and
        // the remark may be empty.
        TextView[] required = {tvStartDate, tvStartTime, tvEndDate, tvEndTime, etFrom, etTo,
                etPeople, etPrice, etContact};
        for (TextView view : required) {
            // TextUtils.isEmpty treats whitespace as text, so a field holding only a space passes
            // this check.
            if (TextUtils.isEmpty(view.getText())) {
                showToast("请将行程信息填写完整");
                return;
            }
        }
        String phone = etPhone.getText().toString();
        // String.matches must match the whole phone text, not just a part of it.
        if (!phone.matches(ApiConstants.phoneRegex)) {
            showToast("联系电话格式有误");
            return;
        }
        RequestParams requestParams = new RequestParams();
        Map<String, Object> params = requestParams.getParams();
        // user.getDriver() must be non-null; the driver's id is sent as the author.
        params.put("Wauthor", user.getDriver().getDid());
        params.put("Wsubclass", subclassId);
        params.put("Wdgpeople", etPeople.getText().toString());
        params.put("Wdprice", etPrice.getText().toString());
        params.put("Col1", etFrom.getText().toString());
        params.put("Col2", etTo.getText().toString());
        params.put("Col3", carTypeId);
        // Joins the date text, a space, the time text and ":00", so a start time shown as 08:30
        // ends the value with "08:30:00".
        params.put("Col4", tvStartDate.getText() + " " + tvStartTime.getText() + ":00");
        params.put("Col5", tvEndDate.getText() + " " + tvEndTime.getText() + ":00");
        params.put("Col6", etContact.getText().toString());
        params.put("Col7", phone);
        params.put("Col8", etRemark.getText().toString());
        // The four options are sent as the integers 1 and 0, not as booleans.
        params.put("Col9", cbBoard.isChecked() ? 1 : 0);
        params.put("Col10", cbFuel.isChecked() ? 1 : 0);
        params.put("Col11", cbSundries.isChecked() ? 1 : 0);
        params.put("Col12", cbInvoice.isChecked() ? 1 : 0);
        Intent intent = new Intent(context, PublicScheduleActivity1.class);
        // The whole RequestParams travels as one Intent extra, so its type must be Serializable or
        // Parcelable.
        intent.putExtra("map", requestParams);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The schedule screen answers RESULT_OK once the trip is published.
        if (resultCode == RESULT_OK) {
            // The request code is not checked; request 100 is the only one this screen starts. A
            // cancel or back press from the schedule screen leaves the form open.
            finish();
        }
    }
}
