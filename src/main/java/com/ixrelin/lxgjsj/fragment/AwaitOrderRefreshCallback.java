/*
 * Handles a pull-to-refresh reload of AwaitOrderFragment's orders using the same result branches
 * as the first-load callback, but with no progress dialog. Result 1 replaces the owner's orders, 2
 * clears them and shows zan_wu_dingDan, and any other value keeps the rows and shows
 * dian_ji_shuaXin.
 */
package com.ixrelin.lxgjsj.fragment;

import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.AwaitOrder;
import com.ixrelin.lxgjsj.network.ResultCallback;

class AwaitOrderRefreshCallback extends ResultCallback {
    final AwaitOrderFragment owner;

    AwaitOrderRefreshCallback(AwaitOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String s) {

        AwaitOrder order = owner.gson.fromJson(s, AwaitOrder.class);
        if (order.getResult() == 1) {
            owner.orders.clear();
            owner.dianJiLayout.setVisibility(View.GONE);
            owner.orders.addAll(order.getData());
            Log.e("datas：：",""+owner.orders.size());
            owner.adapter.notifyDataSetChanged();
            // Each branch and onError call setRefreshing(false); a path without it would leave the
            // spinner turning after the request ends.
            owner.swipeLayout.setRefreshing(false);
        } else if (order.getResult() == 2) {
            owner.orders.clear();
            owner.adapter.notifyDataSetChanged();
            owner.refreshText.setText(R.string.zan_wu_dingDan);
            owner.dianJiLayout.setVisibility(View.VISIBLE);
            owner.swipeLayout.setRefreshing(false);
        } else {
            owner.refreshText.setText(R.string.dian_ji_shuaXin);
            owner.dianJiLayout.setVisibility(View.VISIBLE);
            owner.swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(String s) {
        owner.refreshText.setText(R.string.dian_ji_shuaXin);
        owner.dianJiLayout.setVisibility(View.VISIBLE);
        owner.swipeLayout.setRefreshing(false);
    }
}
