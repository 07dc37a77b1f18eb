/*
 * Handles a pull-to-refresh reload of CompleteOrderFragment's orders, parsing the response as
 * AwaitOrder and branching on its result as the first-load callback does. Instead of dismissing a
 * dialog, it ends every outcome, including onError, by calling setRefreshing(false) on the owner's
 * swipeLayout so the spinner stops.
 */
package com.ixrelin.lxgjsj.fragment;

import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.AwaitOrder;
import com.ixrelin.lxgjsj.network.ResultCallback;

class CompleteOrderRefreshCallback extends ResultCallback {
    final CompleteOrderFragment owner;

    CompleteOrderRefreshCallback(CompleteOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String s) {

        AwaitOrder order = owner.gson.fromJson(s, AwaitOrder.class);
        // dianJiLayout is hidden only when data arrives; for result 2 or any other value it is
        // shown, with text that tells those two cases apart.
        if (order.getResult() == 1) {
            owner.dianJiLayout.setVisibility(View.GONE);
            owner.orders.clear();
            owner.orders.addAll(order.getData());
            owner.adapter.notifyDataSetChanged();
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
        Log.e("onError：：", s);
    }
}
