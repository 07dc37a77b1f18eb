/*
 * Applies a pull-to-refresh reload of the pending-orders list. Result code 1 replaces the shared
 * orders with the server data and hides the empty layout. Code 2 empties the list and shows the
 * no-orders text. Any other code, or an error, keeps the current rows and shows the tap-to-refresh
 * text. Every path stops the swipe spinner.
 */
package com.ixrelin.lxgjsj.fragment;

import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Order;
import com.ixrelin.lxgjsj.network.ResultCallback;

class MyWeiJieOrderLoadCallback extends ResultCallback {
    final MyWeiJieOrderFragment fragment;

    MyWeiJieOrderLoadCallback(MyWeiJieOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        Order order = fragment.gson.fromJson(response, Order.class);
        if (order.getResult() == 1) {

            // Clearing before addAll makes the reload replace the rows rather than append to them.
            fragment.orders.clear();
            fragment.layout.setVisibility(View.GONE);
            fragment.orders.addAll(order.getData());
            fragment.adapter.notifyDataSetChanged();
            fragment.swipeLayout.setRefreshing(false);
        } else if (order.getResult() == 2) {
            fragment.orders.clear();
            fragment.adapter.notifyDataSetChanged();
            fragment.refreshText.setText(R.string.zan_wu_dingDan);
            fragment.layout.setVisibility(View.VISIBLE);
            fragment.swipeLayout.setRefreshing(false);
        } else {
            // Existing rows are left in place here; only the empty layout and its text change.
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
        Log.e("onError：：", error);
    }
}
