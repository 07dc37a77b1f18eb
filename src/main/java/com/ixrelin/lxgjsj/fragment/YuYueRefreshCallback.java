/*
 * Handles the response to a pull-to-refresh of the YuYueFragment order list. It branches on the
 * Order result code the same way YuYueLoadCallback does, updating fragment.orders, the adapter and
 * the empty layout. Instead of dismissing a progress dialog, it stops the SwipeRefreshLayout
 * spinner.
 */
package com.ixrelin.lxgjsj.fragment;

import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Order;
import com.ixrelin.lxgjsj.network.ResultCallback;

class YuYueRefreshCallback extends ResultCallback {
    final YuYueFragment fragment;

    YuYueRefreshCallback(YuYueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        Order order = fragment.gson.fromJson(response, Order.class);
        // Result 1 clears and then refills the list before notifying the adapter; result 2 clears
        // it and shows R.string.zan_wu_dingDan.
        if (order.getResult() == 1) {
            fragment.orders.clear();
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.orders.addAll(order.getData());
            fragment.adapter.notifyDataSetChanged();
            fragment.refreshLayout.setRefreshing(false);
        }
        else if (order.getResult() == 2) {
            fragment.orders.clear();
            fragment.adapter.notifyDataSetChanged();
            fragment.emptyText.setText(R.string.zan_wu_dingDan);
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.refreshLayout.setRefreshing(false);
        }
        else {
            // For any other result the current rows stay and R.string.dian_ji_shuaXin is shown.
            fragment.emptyText.setText(R.string.dian_ji_shuaXin);
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            // Every branch, and onError too, ends with setRefreshing(false), which stops the
            // spinner whatever the outcome.
            fragment.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(String error) {
        fragment.emptyText.setText(R.string.dian_ji_shuaXin);
        fragment.emptyLayout.setVisibility(View.VISIBLE);
        fragment.refreshLayout.setRefreshing(false);
        Log.e("onError：：", error);
    }
}
