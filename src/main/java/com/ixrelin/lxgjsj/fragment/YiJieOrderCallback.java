/*
 * Handles the pull-to-refresh load of MyYiJieOrderFragment's orders and stops the spinner on every
 * outcome. Result 1 replaces fragment.orders and hides the prompt layout; result 2 clears the list
 * and shows the no-orders text; any other result or a network error shows the tap-to-refresh text
 * and keeps the current list.
 */
package com.ixrelin.lxgjsj.fragment;

import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.AwaitOrder;
import com.ixrelin.lxgjsj.network.ResultCallback;

/**
 * 描述： 获取订单回调（下拉刷新）
 */

class YiJieOrderCallback extends ResultCallback{
    final MyYiJieOrderFragment fragment;

    YiJieOrderCallback(MyYiJieOrderFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onSuccess(String response) {
        AwaitOrder order=fragment.gson.fromJson(response,AwaitOrder.class);
        if (order.getResult()==1){
            fragment.orders.clear();
            fragment.layout.setVisibility(View.GONE);
            fragment.orders.addAll(order.getData());
            Log.e("datas：：",fragment.orders.size()+"");
            fragment.adapter.notifyDataSetChanged();
            fragment.swipeLayout.setRefreshing(false);
        }else if (order.getResult()==2){
            // Notifying after the clear keeps the adapter from drawing orders that are no longer
            // in the list.
            fragment.orders.clear();
            fragment.adapter.notifyDataSetChanged();
            fragment.refreshText.setText(R.string.zan_wu_dingDan);
            fragment.layout.setVisibility(View.VISIBLE);
            fragment.swipeLayout.setRefreshing(false);
        }else {
            // Orders already shown stay in fragment.orders here.
            fragment.refreshText.setText(R.string.dian_ji_shuaXin);
            fragment.layout.setVisibility(View.VISIBLE);
            fragment.swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(String error) {
        fragment.refreshText.setText(R.string.dian_ji_shuaXin);
        fragment.layout.setVisibility(View.VISIBLE);
        fragment.swipeLayout.setRefreshing(false);
        Log.e("onError：：",error);
    }
}
