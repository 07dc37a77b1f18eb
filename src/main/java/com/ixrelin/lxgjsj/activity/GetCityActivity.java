package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.SysCode;
import com.ixrelin.lxgjsj.network.ApiConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择城市: the provinces; a province opens its cities (GetCityCodeActivity), and the city chosen
 * there goes back to the caller as cityDmz and cityDmsm.
 */
public class GetCityActivity extends BaseActivity {
    /**
     * The adapter is given this list object, so reassigning the field would not reach the adapter.
     */
    List<SysCode.SyscodeBean> provinces = new ArrayList<>();
    CityListAdapter adapter;
    ProgressDialog progressDialog;

    private ListView listView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_city;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("选择省份");
        listView = (ListView) findViewById(R.id.listView);
        // The activity is passed twice: once as the context, once as the owner whose fields the
        // adapter uses.
        adapter = new CityListAdapter(this, provinces, this);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        String url = ApiConstants.baseUrl + ApiConstants.queryProvincePath;
        // The province list takes no parameters, so an empty map is sent.
        httpClient.request(url, new HashMap<String, Object>(), new CityListCallback(this));
    }

    @Override
    public void initListeners() {
        listView.setOnItemClickListener(new CityItemClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the city chosen in GetCityCodeActivity goes on to the caller
        if (requestCode == 102 && resultCode == RESULT_OK) {
            // The Intent is passed on unchanged, so the caller gets the same cityDmz and cityDmsm
            // extras that GetCityCodeActivity set.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
