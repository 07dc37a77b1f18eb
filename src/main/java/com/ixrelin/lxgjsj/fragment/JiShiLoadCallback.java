/*
 * Handles the first load of JiShiFragment's orders, parsed as Order. onStart shows a
 * ProgressDialog with both cancel options turned off, so it stays up until onSuccess or onError
 * dismisses it. Result 1 swaps the new rows into orders and hides layout, 2 empties the list and
 * shows zan_wu_dingDan, and any other value or an error keeps the rows and shows dian_ji_shuaXin.
 */
package com.ixrelin.lxgjsj.fragment;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Order;
import com.ixrelin.lxgjsj.network.ResultCallback;

class JiShiLoadCallback extends ResultCallback {
    final JiShiFragment owner;

    JiShiLoadCallback(JiShiFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {

        owner.loadingDialog = new ProgressDialog(owner.context);
        owner.loadingDialog.setMessage("正在加载数据");
        owner.loadingDialog.setCancelable(false);
        owner.loadingDialog.setCanceledOnTouchOutside(false);
        owner.loadingDialog.show();

    }

    @Override
    public void onSuccess(String json) {

        Order order = owner.gson.fromJson(json, Order.class);
        if (order.getResult() == 1) {
            // clear then addAll replaces the rows: 6 old rows and 2 returned leave 2.
            owner.orders.clear();
            owner.orders.addAll(order.getData());
            Log.e("datas：：",owner.orders.size()+"");
            owner.adapter.notifyDataSetChanged();
            owner.layout.setVisibility(View.GONE);
            owner.loadingDialog.dismiss();
        } else if (order.getResult() == 2) {
            owner.orders.clear();
            owner.adapter.notifyDataSetChanged();
            owner.refreshText.setText(R.string.zan_wu_dingDan);
            owner.layout.setVisibility(View.VISIBLE);
            owner.loadingDialog.dismiss();
        } else {
            owner.refreshText.setText(R.string.dian_ji_shuaXin);
            owner.layout.setVisibility(View.VISIBLE);
            owner.loadingDialog.dismiss();
        }

    }

    @Override
    public void onError(String json) {
        owner.refreshText.setText(R.string.dian_ji_shuaXin);
        owner.layout.setVisibility(View.VISIBLE);
        owner.loadingDialog.dismiss();
        Log.e("onError：：", json);
    }
}
