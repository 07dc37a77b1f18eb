/*
 * Lists used cars from a single server query and offers publishing a car. One private request
 * helper serves the first load, the retry from the empty view's text and pull-to-refresh, and each
 * of these has its own callback. getAreaName turns a city code into a city name, using a table
 * parsed once from res/raw/city.xml and kept for later calls.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.City;
import com.ixrelin.lxgjsj.bean.UsedCar;
import com.ixrelin.lxgjsj.network.ApiConstants;
import com.ixrelin.lxgjsj.network.ResultCallback;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/**
 * 二手车: the cars for sale; a tap opens a car, 发布 publishes one.
 */
public class UsedDealActivity extends BaseActivity {
    List<UsedCar.DataBean> usedCars = new ArrayList<>();
    UsedCarAdapter adapter;
    ProgressDialog progressDialog;
    TextView emptyText;
    LinearLayout emptyLayout;
    SwipeRefreshLayout refreshLayout;

    private TextView titleView, publishView;
    private ListView listView;
    /** The app's cities, read from res/raw/city.xml when first needed. */
    private List<City.CityBean> cities;

    @Override
    public int getLayoutId() {
        return R.layout.activity_used_deal;
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("二手车");
        publishView = (TextView) findViewById(R.id.tv_fa_bu);
        publishView.setVisibility(View.VISIBLE);
        publishView.setText("发布");
        listView = (ListView) findViewById(R.id.listView);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swip_layout);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_dian_ji);
        emptyText = (TextView) findViewById(R.id.tv_fa_bu1);
    }

    @Override
    public void initData() {
        request(new UsedDealListCallback(this));
    }

    @Override
    public void initListeners() {
        // usedCars is the list the adapter shows, so changes to it reach the screen through this
        // adapter.
        adapter = new UsedCarAdapter(this, usedCars, context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new UsedCarItemClickListener(this));
        refreshLayout.setOnRefreshListener(new UsedDealRefreshListener(this));
        publishView.setOnClickListener(this);
        emptyText.setOnClickListener(this);
    }

    @Override
    public void onInnerClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fa_bu:
                startActivity(new Intent(context, PublicUsedCarsActivity.class));
                break;
            case R.id.tv_fa_bu1:
                // Tapping the empty view's text repeats the first-load request with a new
                // callback.
                request(new UsedDealListCallback(this));
                break;
        }
    }

    /** Pull to refresh. */
    void loadData() {
        // Pull-to-refresh sends the same query but has its own callback, separate from the first
        // load.
        request(new UsedDealRefreshCallback(this));
    }

    private void request(ResultCallback callback) {
        // No parameters are sent, so every load asks for the list in the same way.
        httpClient.request(ApiConstants.baseUrl + ApiConstants.queryUsedCarPath,
                new HashMap<String, Object>(), callback);
    }

    /** The name of the city of that code, or "" for a code the app does not know. */
    String getAreaName(String cityCode) {
        // Parsed on the first lookup only; later calls just scan the stored list. The parse runs
        // on whichever thread calls this method.
        if (cities == null) {
            CityXmlHandler handler = new CityXmlHandler();
            try (InputStream in = getResources().openRawResource(R.raw.city)) {
                SAXParserFactory factory = SAXParserFactory.newInstance();
                factory.setNamespaceAware(true);
                factory.newSAXParser().parse(in, handler);
                cities = handler.getCities();
            } catch (Exception e) {
                // Any read or parse error becomes an IllegalStateException instead of a return of
                // "". cities is assigned only after a successful parse, so it stays null after a
                // failure and the next call tries again.
                throw new IllegalStateException("res/raw/city.xml", e);
            }
        }
        for (City.CityBean city : cities) {
            // Linear scan where the first match wins. A null cityCode never equals a code, so it
            // gives "", but every entry's getDmz() must be non-null.
            if (city.getDmz().equals(cityCode)) {
                return city.getDmsm();
            }
        }
        return "";
    }
}
