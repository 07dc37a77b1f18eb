/*
 * Shows the current driver's orders fetched from the queryOrdersByUserAndState endpoint with state
 * 16. The list supports swipe-to-refresh and a tap-to-refresh text. The first request is sent from
 * initData during view creation, and bindListeners then puts an adapter on the same orders list.
 * Replies, clicks and refreshes are handled by helper classes that each receive this fragment, and
 * the adapter also receives a Handler tied to it.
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

public class CompleteOrderFragment extends BaseFragment {

    private ListView orderList;
    /**
     * Package-private so the same-package helpers given this fragment can reach these views, the
     * list and the adapter.
     */
    LinearLayout dianJiLayout;
    TextView refreshText;
    SwipeRefreshLayout swipeLayout;
    List<AwaitOrder.DataBean> orders;
    OrderListAdapter adapter;
    ProgressDialog loadingDialog;

    private Handler handler = new CompleteOrderHandler(this);

    /**
     * Sends the driver id that BaseFragment loaded before initData, with state 16. reloadOrders
     * builds the identical request and only swaps in CompleteOrderRefreshCallback for the reply.
     */
    final void loadOrders() {
        String url = ApiConstants.baseUrl + ApiConstants.queryOrdersByUserAndStatePath;

        Map<String, Object> params = new HashMap<>();
        params.put("userid", user.getDriver().getDid());
        params.put("state", 16);

        httpHelper.request(url, params, new CompleteOrderLoadCallback(this));
    }

    final void reloadOrders() {
        String url = ApiConstants.baseUrl + ApiConstants.queryOrdersByUserAndStatePath;

        Map<String, Object> params = new HashMap<>();
        params.put("userid", user.getDriver().getDid());
        params.put("state", 16);

        httpHelper.request(url, params, new CompleteOrderRefreshCallback(this));
    }

    @Override
    public void bindListeners() {
        // Needs orders from initData, so this method must follow initData, which BaseFragment
        // guarantees.
        adapter = new OrderListAdapter(orders, context, handler);
        orderList.setAdapter(adapter);
        orderList.setOnItemClickListener(new CompleteOrderItemClickListener(this));
        refreshText.setOnClickListener(new CompleteOrderRetryListener(this));

        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swipeLayout.setOnRefreshListener(new CompleteOrderRefreshListener(this));
    }

    @Override
    public void initData() {
        orders = new ArrayList<>();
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
