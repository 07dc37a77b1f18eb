/*
 * Shows the current driver's orders in a list, fetched from the queryOrdersByUserAndState endpoint
 * with state 2, with swipe-to-refresh and a tap-to-refresh text. BaseFragment runs initViews,
 * initData and bindListeners in that order, so the views and the empty order list exist before the
 * adapter is built on them. Request replies go to helper callbacks and UI events go to helper
 * listeners, and each one is given this fragment. The list adapter also gets a Handler bound to
 * this fragment.
 */
package com.ixrelin.lxgjsj.fragment;

import android.app.ProgressDialog;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.adapter.OrderListAdapter;
import com.ixrelin.lxgjsj.bean.AwaitOrder;
import com.ixrelin.lxgjsj.network.ApiConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AwaitOrderFragment extends BaseFragment {

    private ListView orderList;
    /**
     * These fields are package-private, so same-package classes that are handed this fragment,
     * such as its callbacks and listeners, can read and replace them.
     */
    LinearLayout dianJiLayout;
    TextView refreshText;
    SwipeRefreshLayout swipeLayout;
    List<AwaitOrder.DataBean> orders;
    OrderListAdapter adapter;
    ProgressDialog loadingDialog;

    private Handler handler = new AwaitOrderHandler(this);

    /**
     * Uses the driver id that BaseFragment sets in user before initData runs. reloadOrders sends
     * the same two parameters and differs only in the callback that takes the reply.
     */
    final void loadOrders() {
        String url = ApiConstants.baseUrl + ApiConstants.queryOrdersByUserAndStatePath;

        Map<String, Object> params = new HashMap<>();
        params.put("userid", user.getDriver().getDid());
        params.put("state", 2);

        httpHelper.request(url, params, new AwaitOrderLoadCallback(this));
    }

    final void reloadOrders() {
        String url = ApiConstants.baseUrl + ApiConstants.queryOrdersByUserAndStatePath;

        Map<String, Object> params = new HashMap<>();
        params.put("userid", user.getDriver().getDid());
        params.put("state", 2);

        httpHelper.request(url, params, new AwaitOrderRefreshCallback(this));
    }

    @Override
    public void bindListeners() {
        // Relies on orders having been created in initData, which is why bindListeners must run
        // after it.
        adapter = new OrderListAdapter(orders, context, handler);
        orderList.setAdapter(adapter);
        orderList.setOnItemClickListener(new AwaitOrderItemClickListener(this));
        refreshText.setOnClickListener(new AwaitOrderRetryListener(this));

        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swipeLayout.setOnRefreshListener(new AwaitOrderRefreshListener(this));
    }

    @Override
    public void initData() {
        orders = new ArrayList<>();
        // The first request goes out during view creation, before bindListeners has set the
        // adapter.
        loadOrders();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initViews(View rootView) {
        orderList = (ListView) rootView.findViewById(R.id.listViwe);
        dianJiLayout = (LinearLayout) rootView.findViewById(R.id.ll_dian_ji);
        refreshText = (TextView) rootView.findViewById(R.id.tv_fa_bu1);
        dianJiLayout.setVisibility(View.VISIBLE);
        refreshText.setText(R.string.dian_ji_shuaXin);
        swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swip_layout);
    }
}
