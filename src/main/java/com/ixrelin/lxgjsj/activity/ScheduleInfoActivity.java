/*
 * Shows one order's trip details: a header with the date and passenger count, above a list of
 * schedule entries fetched by the order id. initData reads the id, the count and the start and end
 * times from the intent, fills the header and starts the request, whose reply goes to a callback
 * given this activity. initData writes to header views made in initViews and creates schedules
 * before initListeners hands it to the adapter, so these three methods must run in that order.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.SchendulingInfo;
import com.ixrelin.lxgjsj.util.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleInfoActivity extends BaseActivity {
    private TextView titleView;
    private ListView listView;
    ProgressDialog progressDialog;
    LinearLayout emptyLayout;
    TextView emptyText;
    private View headerView;
    TextView meetPlaceView;
    private TextView peopleCountView;
    private TextView dateView;
    /**
     * Created in initData and passed to the adapter in initListeners.
     */
    List<SchendulingInfo.DataBean> schedules;
    ScheduleAdapter adapter;
    String endTime;

    public void loadSchedule(int id) {
        String url = Constants.baseUrl + Constants.querySchedulingPath;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("markid", id);
        httpClient.request(url, map, new ScheduleInfoCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_info;
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("行程详情");
        listView = (ListView) findViewById(R.id.listView);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_dian_ji);
        emptyText = (TextView) findViewById(R.id.tv_fa_bu1);
        // The empty-state block is shown from the start, with text for an order that has no trip
        // data.
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText("此订单无行程信息");
        headerView = View.inflate(context, R.layout.layout_xcinfo_head, null);
        meetPlaceView = (TextView) headerView.findViewById(R.id.tv_ji_he_di);
        peopleCountView = (TextView) headerView.findViewById(R.id.tv_ren_shu);
        dateView = (TextView) headerView.findViewById(R.id.tv_date);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在加载数据");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(true);

    }

    @Override
    public void initData() {
        schedules = new ArrayList<>();
        Intent intent = getIntent();
        // If the extras are missing, the id and the count both fall back to 0.
        int id = intent.getIntExtra("wdid", 0);
        int count = intent.getIntExtra("wdgpeople", 0);
        String startTime = intent.getStringExtra("col4");
        endTime = intent.getStringExtra("col5");
        // Keeps the first 16 characters, so a value shaped like "yyyy-MM-dd HH:mm:ss" becomes
        // "yyyy-MM-dd HH:mm"; col4 must be present and at least 16 characters long, or this line
        // throws.
        dateView.setText(startTime.substring(0, 16));
        peopleCountView.setText(String.valueOf(count));
        loadSchedule(id);
    }

    @Override
    public void initListeners() {
        adapter = new ScheduleAdapter(this, schedules, context);
        listView.setAdapter(adapter);
        // With the header added, the schedule rows sit below it, so ListView positions are one
        // higher than the adapter indexes.
        listView.addHeaderView(headerView);

    }


}
