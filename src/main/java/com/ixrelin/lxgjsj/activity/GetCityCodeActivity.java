/*
 * Lists the cities of one province and hands the tapped city back. initData sends the province
 * code from the "dmlx" extra to the city query, and CityCodeCallback handles the answer.
 * CityCodeItemClickListener returns the choice to GetCityActivity, which passes a result for
 * request 102 on to its own caller.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.SysCode;
import com.ixrelin.lxgjsj.network.ApiConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择城市: the cities of the province given as "dmlx"; a tap returns the city to GetCityActivity.
 */
public class GetCityCodeActivity extends BaseActivity {
    List<SysCode.SyscodeBean> cities = new ArrayList<>();
    CityCodeAdapter adapter;
    ProgressDialog progressDialog;

    private ListView listView;

    @Override
    public int getLayoutId() {
        // Uses the province screen's layout, so both screens find the same title and listView ids.
        return R.layout.activity_get_city;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("选择城市");
        listView = (ListView) findViewById(R.id.listView);
        adapter = new CityCodeAdapter(this, cities, this);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        String url = ApiConstants.baseUrl + ApiConstants.queryCityPath;
        Map<String, Object> params = new HashMap<>();
        // If the caller gave no "dmlx" extra, getStringExtra returns null and null is what goes
        // into the map.
        params.put("dmlx", getIntent().getStringExtra("dmlx"));
        httpClient.request(url, params, new CityCodeCallback(this));
    }

    @Override
    public void initListeners() {
        listView.setOnItemClickListener(new CityCodeItemClickListener(this));
    }
}
