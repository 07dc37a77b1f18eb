/*
 * Shows an order list filled from the queryWareAndDetails endpoint with Wsubclass 986 and the
 * driver id. initViews finds the views and shows the empty layout with the no-orders text.
 * initData creates the orders list and the type-code name map. bindListeners attaches the adapter
 * and the item, empty-text and pull-to-refresh listeners, so it depends on both having run.
 * onResume loads through YuYueLoadCallback, and for user type 1 it first queries the driver's
 * details; refreshOrders uses YuYueRefreshCallback instead.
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

public class YuYueFragment extends BaseFragment {

    private ListView listView;

    /**
     * The adapter wraps this exact list, so loads must change it in place rather than assign a new
     * list to the field.
     */
    List<Order.DataBean> orders;
    YuYueOrderAdapter adapter;

    int wdid;
    ProgressDialog progressDialog;

    /**
     * Maps a vehicle type code, as a string, to the label shown for it.
     */
    Map<String, String> typeNames;
    User driverUser;

    LinearLayout emptyLayout;
    TextView emptyText;

    SwipeRefreshLayout refreshLayout;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_yu_yue;
    }

    @Override
    public void initViews(View view) {
        listView = (ListView) view.findViewById(R.id.listViwe);
        emptyLayout = (LinearLayout) view.findViewById(R.id.ll_dian_ji);
        emptyText = (TextView) view.findViewById(R.id.tv_fa_bu1);
        // The empty layout starts visible with the no-orders text until a load result decides what
        // to show.
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText(R.string.zan_wu_dingDan);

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
        adapter = new YuYueOrderAdapter(this, orders, context);
        listView.setAdapter(adapter);


        // Tapping a row, tapping the empty text and pulling the list each go through their own
        // listener class.
        listView.setOnItemClickListener(new YuYueItemClickListener(this));
        emptyText.setOnClickListener(new YuYueRefreshClickListener(this));

        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        refreshLayout.setOnRefreshListener(new YuYueRefreshListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only user type 1 also posts the driver query; the order load is posted on every resume.
        if (user.getDriver().getUserType() == 1) {
            loadDriverStatus();
        }

        loadOrders();
    }

    private void loadDriverStatus() {
        String url = ApiConstants.baseUrl + ApiConstants.queryDriverPath;
        Map<String, Object> params = new HashMap<>();
        params.put("did", user.getDriver().getDid());
        httpHelper.post(url, params, new YuYueUserCallback(this));
    }

    /**
     * Sends Wsubclass 986 and the driver id, the same pair refreshOrders sends, so both return one
     * list.
     */
    final void loadOrders() {
        String url = ApiConstants.baseUrl + ApiConstants.queryWareAndDetailsPath;
        Map<String, Object> params = new HashMap<>();
        params.put("Wsubclass", "986");
        params.put("did", user.getDriver().getDid());
        httpHelper.post(url, params, new YuYueLoadCallback(this));
    }

    /**
     * Pull-to-refresh variant of loadOrders with its own callback.
     */
    final void refreshOrders() {
        String url = ApiConstants.baseUrl + ApiConstants.queryWareAndDetailsPath;
        Map<String, Object> params = new HashMap<>();
        params.put("Wsubclass", "986");
        params.put("did", user.getDriver().getDid());
        httpHelper.post(url, params, new YuYueRefreshCallback(this));
    }


}
