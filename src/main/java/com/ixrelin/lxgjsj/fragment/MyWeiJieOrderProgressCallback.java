/*
 * Handles results the same way as the swipe-refresh load callback for the pending-orders list, but
 * behind a modal progress dialog. onStart creates the dialog in the fragment's shared
 * loadingDialog field, and every branch of onSuccess and onError dismisses it. Code 1 replaces the
 * list, and code 2 empties it and shows the no-orders text. Any other code shows the
 * tap-to-refresh text.
 */
package com.ixrelin.lxgjsj.fragment;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Order;
import com.ixrelin.lxgjsj.network.ResultCallback;

class MyWeiJieOrderProgressCallback extends ResultCallback {
    final MyWeiJieOrderFragment fragment;

    MyWeiJieOrderProgressCallback(MyWeiJieOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        // Each request creates a new dialog and replaces the previous reference; the dismiss calls
        // in this callback close this one.
        fragment.loadingDialog = new ProgressDialog(fragment.context);
        fragment.loadingDialog.setMessage("正在加载数据");
        fragment.loadingDialog.setCancelable(false);
        fragment.loadingDialog.setCanceledOnTouchOutside(true);
        fragment.loadingDialog.show();
    }

    @Override
    public void onSuccess(String response) {
        Order order = fragment.gson.fromJson(response, Order.class);
        if (order.getResult() == 1) {
            fragment.orders.clear();
            fragment.layout.setVisibility(View.GONE);
            fragment.orders.addAll(order.getData());
            fragment.adapter.notifyDataSetChanged();
            fragment.loadingDialog.dismiss();
        } else if (order.getResult() == 2) {
            fragment.orders.clear();
            fragment.adapter.notifyDataSetChanged();
            fragment.refreshText.setText(R.string.zan_wu_dingDan);
            fragment.layout.setVisibility(View.VISIBLE);
            fragment.loadingDialog.dismiss();
        } else {
            // Existing rows are kept, and the empty layout becomes visible with the retry text.
            fragment.refreshText.setText(R.string.dian_ji_shuaXin);
            fragment.layout.setVisibility(View.VISIBLE);
            fragment.loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(String error) {
        fragment.refreshText.setText(R.string.dian_ji_shuaXin);
        fragment.layout.setVisibility(View.VISIBLE);
        fragment.loadingDialog.dismiss();
        Log.e("onError：：", error);
    }
}
