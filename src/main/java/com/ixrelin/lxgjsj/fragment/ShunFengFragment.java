/*
 * Shows a driver's order list, filled from the queryWareAndDetails endpoint with Wsubclass 988 and
 * the driver id. initViews finds the views, sets the item click listener and shows the refresh
 * prompt. initData creates the orders list and the type-code name map. bindListeners wires the
 * adapter, empty-text taps and pull-to-refresh, so it needs the other two to have run first. Each
 * onResume loads through ShunFengOrderProgressCallback, and for user type 1 it also queries the
 * driver's details. The package-private fields are the state the helper classes share.
 */
package com.ixrelin.lxgjsj.fragment;

import android.app.ProgressDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Order;
import com.ixrelin.lxgjsj.bean.User;
import com.ixrelin.lxgjsj.network.ApiConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShunFengFragment extends BaseFragment {

    private ListView listView;
    /**
     * These fields are package-private so the helper classes in the same package can reach them.
     */
    SwipeRefreshLayout refreshLayout;
    LinearLayout emptyLayout;
    TextView emptyText;

    /**
     * Created in initData; the adapter wraps this same list, so it must exist before bindListeners
     * runs and must be changed in place.
     */
    List<Order.DataBean> orders;
    ShunFengOrderAdapter adapter;

    int wdid;
    String wdprice;
    ProgressDialog progressDialog;

    /**
     * Maps a vehicle type code, as a string key, to its display name.
     */
    Map<String, String> typeNames;

    User driverUser;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_yu_yue;
    }

    @Override
    public void initViews(View view) {
        listView = (ListView) view.findViewById(R.id.listViwe);
        listView.setOnItemClickListener(new ScheduleItemClickListener(this));

        emptyLayout = (LinearLayout) view.findViewById(R.id.ll_dian_ji);
        emptyText = (TextView) view.findViewById(R.id.tv_fa_bu1);
        // The empty layout starts visible with the tap-to-refresh text, so there is a retry target
        // before any load completes.
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText(R.string.dian_ji_shuaXin);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swip_layout);
    }

    @Override
    public void initData() {
        orders = new ArrayList<Order.DataBean>();
        typeNames = new HashMap<String, String>();

        typeNames.put("3761", "卧铺车");

        typeNames.put("3761", "卧铺车");
        typeNames.put("3762", "半卧车");
        typeNames.put("3763", "硬座车|5座");
        typeNames.put("3764", "硬座车|7座");
        typeNames.put("3765", "硬座车|11座");
        typeNames.put("3766", "硬座车|14座");
        typeNames.put("3767", "硬座车|18座");
        typeNames.put("3768", "硬座车|22座");
        typeNames.put("3769", "硬座车|35座");
        typeNames.put("3770", "硬座车|39座");
        typeNames.put("3771", "硬座车|47座");
        typeNames.put("3772", "硬座车|51座");
        typeNames.put("3773", "硬座车|55座");
        typeNames.put("3774", "硬座车|59座");
        typeNames.put("3775", "硬座车|61座");
        typeNames.put("3776", "硬座车|63座");
        typeNames.put("3777", "硬座车|65座");
        typeNames.put("3778", "硬座车|69座");
    }

    @Override
    public void bindListeners() {
        adapter = new ShunFengOrderAdapter(this, orders, context);
        listView.setAdapter(adapter);

        emptyText.setOnClickListener(new ShunFengReloadClickListener(this));

        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        refreshLayout.setOnRefreshListener(new ShunFengRefreshListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only user type 1 triggers the driver query; the order load is posted for every user.
        if (user.getDriver().getUserType() == 1) {
            loadDriverStatus();
        }

        loadOrders();
    }

    private void loadDriverStatus() {
        String url = ApiConstants.baseUrl + ApiConstants.queryDriverPath;
        Map<String, Object> params = new HashMap<>();
        // did comes from the logged-in driver held in BaseFragment's user field.
        params.put("did", user.getDriver().getDid());
        httpHelper.post(url, params, new DriverInfoCallback(this));
    }

    /**
     * Posts Wsubclass 988 and the driver id. refreshOrders must send the same pair so both loads
     * show the same list.
     */
    final void loadOrders() {
        String url = ApiConstants.baseUrl + ApiConstants.queryWareAndDetailsPath;
        Map<String, Object> params = new HashMap<>();
        params.put("Wsubclass", "988");
        params.put("did", user.getDriver().getDid());
        httpHelper.post(url, params, new ShunFengOrderProgressCallback(this));
    }

    /**
     * Used by pull-to-refresh and the empty-text tap; differs from loadOrders only in its
     * callback.
     */
    final void refreshOrders() {
        String url = ApiConstants.baseUrl + ApiConstants.queryWareAndDetailsPath;
        Map<String, Object> params = new HashMap<>();
        params.put("Wsubclass", "988");
        params.put("did", user.getDriver().getDid());
        httpHelper.post(url, params, new ShunFengOrderCallback(this));
    }

}
