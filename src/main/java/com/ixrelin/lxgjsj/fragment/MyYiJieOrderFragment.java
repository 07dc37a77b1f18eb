/*
 * Lists the current driver's orders with state 17 from the queryOrdersByUserAndState endpoint, and
 * can mark one finished through the finishOrder endpoint. The list stays empty until onResume()
 * runs reloadOrders, and it reloads on every later resume. Swipe refresh, tap refresh, item clicks
 * and request replies are handled by helper classes that are given this fragment. initViews also
 * builds a loading dialog for the fragment.
 */
package com.ixrelin.lxgjsj.fragment;

import android.app.ProgressDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.AwaitOrder;
import com.ixrelin.lxgjsj.network.ApiConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyYiJieOrderFragment extends BaseFragment {

    private ListView orderList;
    /**
     * Package-private so the same-package helpers holding this fragment can reach these views, the
     * list, the dialog and the adapter.
     */
    LinearLayout layout;
    TextView refreshText;
    SwipeRefreshLayout swipeLayout;
    List<AwaitOrder.DataBean> orders;
    ProgressDialog loadingDialog;
    YiJieOrderAdapter adapter;

    /**
     * Identical to reloadOrders except that YiJieOrderCallback takes the reply.
     */
    final void loadOrders() {
        String url = ApiConstants.baseUrl + ApiConstants.queryOrdersByUserAndStatePath;

        Map<String, Object> params = new HashMap<>();
        params.put("userid", user.getDriver().getDid());
        params.put("state", 17);

        httpHelper.request(url, params, new YiJieOrderCallback(this));
    }

    /**
     * Same request as loadOrders; the reply goes to YiJieOrderProgressCallback, which onResume()
     * uses.
     */
    final void reloadOrders() {
        String url = ApiConstants.baseUrl + ApiConstants.queryOrdersByUserAndStatePath;

        Map<String, Object> params = new HashMap<>();
        params.put("userid", user.getDriver().getDid());
        params.put("state", 17);

        httpHelper.request(url, params, new YiJieOrderProgressCallback(this));
    }

    /**
     * Only the order id goes out, as oid. CommitDriverCallback receives this fragment but not the
     * id.
     */
    void confirmOrder(String orderId) {
        String url = ApiConstants.baseUrl + ApiConstants.finishOrderPath;

        Map<String, Object> params = new HashMap<>();
        params.put("oid", orderId);

        httpHelper.request(url, params, new CommitDriverCallback(this));
    }

    @Override
    public void bindListeners() {
        // The adapter is built on the orders list from initData and also gets this fragment, so
        // this must run after initData.
        adapter = new YiJieOrderAdapter(this, orders, context);
        orderList.setAdapter(adapter);
        orderList.setOnItemClickListener(new MyYiJieOrderItemClickListener(this));
        refreshText.setOnClickListener(new MyYiJieOrderRefreshListener(this));

        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swipeLayout.setOnRefreshListener(new YiJieOrderRefreshListener(this));
    }

    @Override
    public void initData() {
        // No request here. This list is filled only when onResume() runs reloadOrders.
        orders = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initViews(View rootView) {
        orderList = (ListView) rootView.findViewById(R.id.listViwe);
        layout = (LinearLayout) rootView.findViewById(R.id.ll_dian_ji);
        refreshText = (TextView) rootView.findViewById(R.id.tv_fa_bu1);
        layout.setVisibility(View.VISIBLE);
        refreshText.setText(R.string.dian_ji_shuaXin);
        swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swip_layout);

        // Created here because context is already set when BaseFragment calls initViews.
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage("正在加载数据");
        loadingDialog.setCancelable(false);
        // Dialog.setCanceledOnTouchOutside(true) also sets the dialog cancelable. After these two
        // calls, both the back key and an outside tap can dismiss it.
        loadingDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadOrders();
    }
}
