/*
 * Handles a pull-to-refresh reload of JiShiFragment's orders with the same result branches as the
 * first-load callback, ending each outcome by stopping the swipeLayout spinner instead of
 * dismissing a dialog. Result 1 replaces orders and hides layout, 2 clears the list and shows
 * zan_wu_dingDan, and other values and onError keep the rows and show dian_ji_shuaXin.
 */
package com.ixrelin.lxgjsj.fragment;

import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Order;
import com.ixrelin.lxgjsj.network.ResultCallback;

class JiShiRefreshCallback extends ResultCallback{
    final JiShiFragment owner;

    JiShiRefreshCallback(JiShiFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String json) {

        Order order = owner.gson.fromJson(json, Order.class);
        // notifyDataSetChanged follows each change to orders so the adapter redraws. The branch
        // for other results skips it because it leaves orders untouched.
        if (order.getResult() == 1) {
            owner.orders.clear();
            owner.layout.setVisibility(View.GONE);
            owner.orders.addAll(order.getData());
            Log.e("datas：：",owner.orders.size()+"");
            owner.adapter.notifyDataSetChanged();
            owner.swipeLayout.setRefreshing(false);
        } else if (order.getResult() == 2) {
            owner.orders.clear();
            owner.adapter.notifyDataSetChanged();
            owner.refreshText.setText(R.string.zan_wu_dingDan);
            owner.layout.setVisibility(View.VISIBLE);
            owner.swipeLayout.setRefreshing(false);
        } else {
            owner.refreshText.setText(R.string.dian_ji_shuaXin);
            owner.layout.setVisibility(View.VISIBLE);
            owner.swipeLayout.setRefreshing(false);
        }

    }

    @Override
    public void onError(String json) {
        owner.refreshText.setText(R.string.dian_ji_shuaXin);
        owner.layout.setVisibility(View.VISIBLE);
        owner.swipeLayout.setRefreshing(false);
        Log.e("onError：：", json);
    }
}
