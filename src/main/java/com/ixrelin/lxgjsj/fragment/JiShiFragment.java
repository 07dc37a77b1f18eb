/*
 * Lists items fetched from the queryWareAndDetails endpoint for Wsubclass "987" and the current
 * driver, with swipe-to-refresh and a tap-to-refresh text. Nothing is requested while the view is
 * built. Every onResume() asks for the list again, and for drivers whose stored user type is 1 it
 * also queries the queryDriver endpoint. Replies go to callbacks and UI events go to listeners,
 * and each of these receives this fragment; the adapter receives it too. carTypeNames turns
 * numeric code strings into display labels.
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

public class JiShiFragment extends BaseFragment {

    private ListView orderList;
    /**
     * Package-private so same-package callbacks and listeners holding this fragment can read and
     * set these members.
     */
    User driverUser;
    LinearLayout layout;
    TextView refreshText;
    SwipeRefreshLayout swipeLayout;
    List<Order.DataBean> orders;
    String wdprice;
    int wdid;
    ProgressDialog loadingDialog;
    ReceiveOrderAdapter adapter;

    /**
     * Keys are the strings "3761" through "3778", one per value in that range, so get returns null
     * for any other code.
     */
    Map<String, String> carTypeNames;

    /**
     * loadOrders and reloadOrders send identical parameters and differ only in the callback.
     * onResume() uses loadOrders, and its reply goes to JiShiLoadCallback.
     */
    final void loadOrders() {
        String url = ApiConstants.baseUrl + ApiConstants.queryWareAndDetailsPath;

        Map<String, Object> params = new HashMap<>();
        params.put("Wsubclass", "987");
        params.put("did", user.getDriver().getDid());

        httpHelper.request(url, params, new JiShiLoadCallback(this));
    }

    final void reloadOrders() {
        String url = ApiConstants.baseUrl + ApiConstants.queryWareAndDetailsPath;

        Map<String, Object> params = new HashMap<>();
        params.put("Wsubclass", "987");
        params.put("did", user.getDriver().getDid());

        httpHelper.request(url, params, new JiShiRefreshCallback(this));
    }

    /**
     * Its only caller is onResume(), and only when the driver's user type is 1; the reply goes to
     * JiShiUserCallback.
     */
    private void loadDriverStatus() {
        String url = ApiConstants.baseUrl + ApiConstants.queryDriverPath;

        Map<String, Object> params = new HashMap<>();
        params.put("did", user.getDriver().getDid());

        httpHelper.request(url, params, new JiShiUserCallback(this));
    }

    @Override
    public void bindListeners() {
        // The adapter receives this fragment as well as the orders list created in initData, so
        // this method has to run after initData.
        adapter = new ReceiveOrderAdapter(this, orders, context);
        orderList.setAdapter(adapter);
        refreshText.setOnClickListener(new JiShiRetryListener(this));

        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swipeLayout.setOnRefreshListener(new JiShiRefreshListener(this));
    }

    @Override
    public void initData() {
        // initData sends no request. The first load happens in onResume(), so this screen stays
        // empty until onResume() is called.
        orders = new ArrayList<>();
        carTypeNames = new HashMap<>();
        carTypeNames.put("3761", "卧铺车");
        carTypeNames.put("3761", "卧铺车");
        carTypeNames.put("3762", "半卧车");
        carTypeNames.put("3763", "硬座车|5座");
        carTypeNames.put("3764", "硬座车|7座");
        carTypeNames.put("3765", "硬座车|11座");
        carTypeNames.put("3766", "硬座车|14座");
        carTypeNames.put("3767", "硬座车|18座");
        carTypeNames.put("3768", "硬座车|22座");
        carTypeNames.put("3769", "硬座车|35座");
        carTypeNames.put("3770", "硬座车|39座");
        carTypeNames.put("3771", "硬座车|47座");
        carTypeNames.put("3772", "硬座车|51座");
        carTypeNames.put("3773", "硬座车|55座");
        carTypeNames.put("3774", "硬座车|59座");
        carTypeNames.put("3775", "硬座车|61座");
        carTypeNames.put("3776", "硬座车|63座");
        carTypeNames.put("3777", "硬座车|65座");
        carTypeNames.put("3778", "硬座车|69座");

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yu_yue;
    }

    @Override
    public void initViews(View rootView) {
        orderList = (ListView) rootView.findViewById(R.id.listViwe);
        // Unlike the other listeners, the item click listener is attached here in initViews,
        // before bindListeners sets the adapter.
        orderList.setOnItemClickListener(new JiShiItemClickListener(this));
        layout = (LinearLayout) rootView.findViewById(R.id.ll_dian_ji);
        refreshText = (TextView) rootView.findViewById(R.id.tv_fa_bu1);
        layout.setVisibility(View.VISIBLE);
        refreshText.setText(R.string.dian_ji_shuaXin);
        swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swip_layout);
    }

    @Override
    public void onResume() {
        super.onResume();

        // userType comes from prefs with a default of 0, so a driver whose type was never stored
        // skips the status request. onResume() follows onCreateView, so user already holds the
        // driver by this point.
        if (user.getDriver().getUserType() == 1) {
            loadDriverStatus();
        }
        // Runs on every onResume() call, whatever the user type.
        loadOrders();
    }
}
