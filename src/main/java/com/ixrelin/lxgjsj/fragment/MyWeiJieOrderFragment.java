/*
 * Lists the items whose Wauthor is the current driver, fetched from the queryWareByAuthor
 * endpoint, and can delete one through delWareById. The fragment is its own click listener for the
 * tap-to-refresh text. Swipe refresh, item clicks and request replies are handled by helper
 * classes that each receive this fragment. No request is sent while the view is built; the list is
 * first requested in onResume() and again on every later resume.
 */
package com.ixrelin.lxgjsj.fragment;

import android.app.ProgressDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Order;
import com.ixrelin.lxgjsj.network.ApiConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyWeiJieOrderFragment extends BaseFragment implements View.OnClickListener {

    private ListView orderList;
    /**
     * Package-private so same-package helpers holding this fragment can reach the list, views and
     * adapter.
     */
    LinearLayout layout;
    TextView refreshText;
    SwipeRefreshLayout swipeLayout;
    List<Order.DataBean> orders;
    ProgressDialog loadingDialog;
    MyWeiJieOrderAdapter adapter;

    /**
     * Maps each code string from "3761" to "3778" to a display label; any other code is absent and
     * gives null.
     */
    Map<String, String> carTypeNames;

    /**
     * Sends the same query as reloadOrders, with MyWeiJieOrderLoadCallback taking the reply. It is
     * package-private, so same-package classes can call it.
     */
    final void loadOrders() {
        String url = ApiConstants.baseUrl + ApiConstants.queryWareByAuthorPath;

        Map<String, Object> params = new HashMap<>();
        params.put("Wauthor", user.getDriver().getDid());

        httpHelper.request(url, params, new MyWeiJieOrderLoadCallback(this));
    }

    /**
     * Same query as loadOrders, with the reply handled by MyWeiJieOrderProgressCallback; both
     * onResume() and the retry text use this path.
     */
    private void reloadOrders() {
        String url = ApiConstants.baseUrl + ApiConstants.queryWareByAuthorPath;

        Map<String, Object> params = new HashMap<>();
        params.put("Wauthor", user.getDriver().getDid());

        httpHelper.request(url, params, new MyWeiJieOrderProgressCallback(this));
    }

    /**
     * Only wid is sent, as Wid. position is the list row and is handed to CancelOrderCallback
     * together with this fragment, not included in the request.
     */
    void cancelOrder(int position, int wid) {
        String url = ApiConstants.baseUrl + ApiConstants.delWareByIdPath;

        Map<String, Object> params = new HashMap<>();
        params.put("Wid", wid);

        Log.e("map.toString()::", params.toString());
        Log.e("url::", url);
        httpHelper.request(url, params, new CancelOrderCallback(this, position));
    }

    @Override
    public void bindListeners() {
        // The adapter gets this fragment and the orders list from initData, so it must be built
        // after initData.
        adapter = new MyWeiJieOrderAdapter(this, orders, context);
        orderList.setAdapter(adapter);
        // Routed through onClick below, which matches on the id tv_fa_bu1.
        refreshText.setOnClickListener(this);

        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swipeLayout.setOnRefreshListener(new OrderRefreshListener(this));
    }

    @Override
    public void initData() {
        // initData sends no request. Data first arrives through onResume() calling reloadOrders.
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
        orderList.setOnItemClickListener(new OrderItemClickListener(this));
        layout = (LinearLayout) rootView.findViewById(R.id.ll_dian_ji);
        refreshText = (TextView) rootView.findViewById(R.id.tv_fa_bu1);
        layout.setVisibility(View.VISIBLE);
        refreshText.setText(R.string.dian_ji_shuaXin);
        swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swip_layout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume() follows onCreateView, so orders and the adapter already exist when this
        // request goes out. Each return to the screen fetches the list again.
        reloadOrders();
    }

    @Override
    public void onClick(View v) {
        // Any view id other than tv_fa_bu1 falls to default and does nothing.
        switch (v.getId()) {
            case R.id.tv_fa_bu1:
                reloadOrders();
                break;
            default:
                break;
        }
    }
}
