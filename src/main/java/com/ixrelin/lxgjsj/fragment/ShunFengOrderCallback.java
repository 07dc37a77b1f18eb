/*
 * Handles the pull-to-refresh load of ShunFengFragment's orders and stops the refresh spinner on
 * every outcome. Result 1 replaces fragment.orders and hides the empty layout; result 2 clears the
 * list and shows a no-orders message; any other result or a network error shows the tap-to-refresh
 * message and keeps the old list.
 */
package com.ixrelin.lxgjsj.fragment;

import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Order;
import com.ixrelin.lxgjsj.network.ResultCallback;

/**
 * 描述： 获取顺风订单回调（下拉刷新）
 */

class ShunFengOrderCallback extends ResultCallback{
    final ShunFengFragment fragment;

    ShunFengOrderCallback(ShunFengFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onSuccess(String response) {
        Order order=fragment.gson.fromJson(response,Order.class);
        if (order.getResult()==1){
            fragment.orders.clear();
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.orders.addAll(order.getData());
            Log.e("datas：：",fragment.orders.size()+"");
            fragment.adapter.notifyDataSetChanged();
            fragment.refreshLayout.setRefreshing(false);
        }else if (order.getResult()==2){
            // The list is cleared and the adapter notified so that stale orders do not stay drawn
            // alongside the no-orders message.
            fragment.orders.clear();
            fragment.adapter.notifyDataSetChanged();
            fragment.emptyText.setText(R.string.zan_wu_dingDan);
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.refreshLayout.setRefreshing(false);
        }else {
            // The current orders stay in fragment.orders; only the prompt text and the layout's
            // visibility change.
            fragment.emptyText.setText(R.string.dian_ji_shuaXin);
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(String error) {
        fragment.emptyText.setText(R.string.dian_ji_shuaXin);
        fragment.emptyLayout.setVisibility(View.VISIBLE);
        fragment.refreshLayout.setRefreshing(false);
        Log.e("onError：：",error);
    }
}
