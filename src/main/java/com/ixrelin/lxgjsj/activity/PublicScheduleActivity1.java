/*
 * Lets the user fill in a per-day itinerary for a trip whose start and end times arrive with the
 * launching intent, then submits it. initData unpacks the RequestParams extra and shows the two
 * times. It counts the days between them and inflates one row of pick-up and hotel fields per day,
 * keeping those fields in two maps keyed by day index. A commit click checks the meeting places,
 * every day row and, while it is shown, the extra last-day section, then posts the received
 * parameters. uploadList sends a separate request carrying a list string.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Schenduling;
import com.ixrelin.lxgjsj.network.ApiConstants;
import com.ixrelin.lxgjsj.network.LogUtil;
import com.ixrelin.lxgjsj.network.RequestParams;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布行程
 */
public class PublicScheduleActivity1 extends BaseActivity {


    private TextView tvTitle;

    /**
     * Parameters handed over by the launching screen; Col4 and Col5 hold the start and end times,
     * and the same map is the body of the submit request.
     */
    private Map<String, Object> params;
    ProgressDialog progressDialog;
    EditText etDepartPlace, etReturnPlace, etLastPickUp, etLastHotel;
    /**
     * The day rows' fields, keyed by zero-based day index 0..dayCount-1; the commit check walks
     * keys 0 to size-1, so the keys must stay contiguous.
     */
    Map<Integer, EditText> pickUpEdits, hotelEdits;
    private String endTime;
    private int dayCount;
    private LinearLayout btnAddXingCheng;


    private LinearLayout llAdd;
    /**
     * Optional extra last-day section; btnAddXingCheng toggles its visibility, and that visibility
     * decides whether etLastPickUp and etLastHotel are checked on commit.
     */
    LinearLayout llAddXingCheng;
    private Button btnCommit;
     List<Schenduling> schedules;
private TextView tvStartTime;
    private TextView tvEndTime;
    String startTime;
    @Override
    public int getLayoutId() {
        return R.layout.activity_public_schedule;
    }

    @Override
    public void initViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("发布行程");
        etDepartPlace = (EditText) findViewById(R.id.et_di_dian);
        etReturnPlace = (EditText) findViewById(R.id.et_fan_cheng_jian);
        // These lookups run before initData adds the day rows, which reuse the ids et_qu_na and
        // et_jiu_dian, so they bind to the activity layout's own fields rather than to a row's.
        etLastPickUp = (EditText) findViewById(R.id.et_qu_na);
        etLastHotel = (EditText) findViewById(R.id.et_jiu_dian);
        btnAddXingCheng = (LinearLayout) findViewById(R.id.iv_add_xing_cheng);

        llAdd = (LinearLayout) findViewById(R.id.ll_add);
        llAddXingCheng = (LinearLayout) findViewById(R.id.ll_add_xing_c);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        btnCommit = (Button) findViewById(R.id.bt_commit);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在加载数据");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

    }

    @Override
    public void initData() {
        schedules = new ArrayList<Schenduling>();
        Bundle bundle = this.getIntent().getExtras();
        // The launching intent must carry a RequestParams extra under "map"; without it, the
        // bundle or requestParams is null here and a NullPointerException is thrown.
        RequestParams requestParams = (RequestParams) bundle.get("map");
        params = requestParams.getParams();
        startTime = (String) params.get("Col4");
        endTime = (String) params.get("Col5");
        // Both times must be at least 16 characters long; the first 16 are shown, and the first
        // 11, which begin with the date, go to countDays.
        tvStartTime.setText(startTime.substring(0,16));
        tvEndTime.setText(endTime.substring(0,16));

        // The end date is passed first and the start date second, matching the parameter order of
        // countDays.
        dayCount = countDays(endTime.substring(0, 11), startTime.substring(0, 11));
        LogUtil.log(dayCount + "");
        LogUtil.log(endTime.substring(0, 11) + "..." + startTime.substring(0, 11));

        pickUpEdits = new HashMap<>();
        hotelEdits = new HashMap<>();

        // one itinerary row per day of the trip
        for (int i = 0; i < dayCount; i++) {
            View view = View.inflate(this, R.layout.item_xing_cheng, null);
            TextView tvDate = (TextView) view.findViewById(R.id.tv_date);
            EditText etPickUp = (EditText) view.findViewById(R.id.et_qu_na);
            EditText etHotel = (EditText) view.findViewById(R.id.et_jiu_dian);
            pickUpEdits.put(i, etPickUp);
            hotelEdits.put(i, etHotel);


            tvDate.setText("第" + (i + 1) + "天");

            llAdd.addView(view);
        }
    }

    /**
     * Number of days between the two "yyyy-MM-dd" dates; at least 1.
     */
    private int countDays(String end, String start) {
        // The result stays 1 when either date fails to parse.
        long result = 1;
        try {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date date = formatter.parse(start);
            Date fromDate = formatter.parse(end);
            Calendar fromCal = Calendar.getInstance();
            fromCal.setTime(date);
            Calendar toCal = Calendar.getInstance();
            toCal.setTime(fromDate);
            int fromYear = fromCal.get(Calendar.YEAR);
            int toYear = toCal.get(Calendar.YEAR);
            // The earlier date's day-of-year is subtracted from the later one's, so argument order
            // does not matter; for example, days 40 and 43 of one year give 3.
            if (fromCal.before(toCal)) {
                int fromDay = 0 - fromCal.get(Calendar.DAY_OF_YEAR);
                int toDay = toCal.get(Calendar.DAY_OF_YEAR);
                result = toDay + fromDay;
            } else {
                int fromDay = 0 - toCal.get(Calendar.DAY_OF_YEAR);
                int toDay = fromCal.get(Calendar.DAY_OF_YEAR);
                result = toDay + fromDay;
                // fromCal is pointed at the earlier date so that the year loop below starts from
                // that date's year.
                fromCal = toCal;
            }

            // Adds the length of each year crossed, starting with the earlier date's year; day 360
            // of a 365-day year to day 2 of the next gives -358 + 365 = 7.
            for (int i = 0; i < Math.abs(toYear - fromYear); i++) {
                result += fromCal.getActualMaximum(Calendar.DAY_OF_YEAR);
                fromCal.add(Calendar.YEAR, 1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A trip starting and ending on the same day gives 0 and is counted as one day.
        if (result == 0) {
            result = 1;
        }

        return (int) result;

    }

    @Override
    public void initListeners() {
        btnAddXingCheng.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
    }

    @Override
    public void onInnerClick(View view) {
        switch (view.getId()) {

            case R.id.bt_commit:
                String departPlace = etDepartPlace.getText().toString();
                String returnPlace = etReturnPlace.getText().toString();
                if (TextUtils.isEmpty(departPlace)) {
                    showToast("出发集合地点不能为空");
                    return;
                }
                if (TextUtils.isEmpty(returnPlace)) {
                    showToast("返程集合地点不能为空");
                    return;
                }
                // Stops at the first day that is missing either field and names that day, counting
                // from 1.
                for (int i = 0; i < pickUpEdits.size(); i++) {
                    EditText etPickUp = pickUpEdits.get(i);
                    EditText etHotel = hotelEdits.get(i);
                    String pickUp = etPickUp.getText().toString();
                    String hotel = etHotel.getText().toString();
                    if (TextUtils.isEmpty(pickUp) || TextUtils.isEmpty(hotel)) {
                        showToast("请补充第" + (i + 1) + "天的行程安排");
                        return;
                    }
                }
                // The last-day fields are required only while that section is visible.
                if (llAddXingCheng.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(etLastPickUp.getText().toString())) {
                        showToast("请补充最后一天的行程安排");return;
                    }
                    if (TextUtils.isEmpty(etLastHotel.getText().toString())) {
                        showToast("请补充最后一天的行程安排");return;
                    }
                }
                submitOrder();

                break;
            case R.id.iv_add_xing_cheng:
                // Each click flips the section between VISIBLE and GONE.
                if (llAddXingCheng.getVisibility() == View.VISIBLE) {
                    llAddXingCheng.setVisibility(View.GONE);
                } else {
                    llAddXingCheng.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    private void submitOrder() {
        // Sends the params map exactly as it was received in initData, with
        // PublicScheduleSubmitCallback handling the reply.
        String url = ApiConstants.baseUrl + ApiConstants.addCardOrderPath;
        httpClient.request(url, params, new PublicScheduleSubmitCallback(this));
    }

    /**
     * Wraps the given string under the single key "list" and posts it to the scheduling path, with
     * PublicScheduleResultCallback handling the reply.
     */
    void uploadList(String s) {
        String url = ApiConstants.baseUrl + ApiConstants.addSchedulingPath;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("list", s);
        httpClient.request(url, map, new PublicScheduleResultCallback(this));
    }
}
