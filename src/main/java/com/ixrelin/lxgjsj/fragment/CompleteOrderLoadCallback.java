/*
 * Handles the first load of CompleteOrderFragment's order list, parsing the response with the
 * AwaitOrder type. onStart builds and shows a ProgressDialog on the owner, and every path of
 * onSuccess and onError dismisses it, so those paths depend on onStart having assigned
 * loadingDialog first. Result 1 swaps in the new orders, 2 clears the list and shows
 * zan_wu_dingDan, and any other value or a failed request leaves the rows and shows
 * dian_ji_shuaXin.
 */
package com.ixrelin.lxgjsj.fragment;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.AwaitOrder;
import com.ixrelin.lxgjsj.network.ResultCallback;

class CompleteOrderLoadCallback extends ResultCallback {
    final CompleteOrderFragment owner;

    CompleteOrderLoadCallback(CompleteOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        owner.loadingDialog = new ProgressDialog(owner.context);
        owner.loadingDialog.setMessage("正在加载数据");
        owner.loadingDialog.setCancelable(false);
        owner.loadingDialog.setCanceledOnTouchOutside(true);
        owner.loadingDialog.show();
    }

    @Override
    public void onSuccess(String s) {

        AwaitOrder order = owner.gson.fromJson(s, AwaitOrder.class);
        if (order.getResult() == 1) {
            owner.dianJiLayout.setVisibility(View.GONE);
            // Clearing before addAll makes the response replace the rows: 4 shown and 2 returned
            // leaves 2.
            owner.orders.clear();
            owner.orders.addAll(order.getData());
            owner.adapter.notifyDataSetChanged();
            owner.loadingDialog.dismiss();
        } else if (order.getResult() == 2) {
            owner.orders.clear();
            owner.adapter.notifyDataSetChanged();
            owner.refreshText.setText(R.string.zan_wu_dingDan);
            owner.dianJiLayout.setVisibility(View.VISIBLE);
            owner.loadingDialog.dismiss();
        } else {
            owner.refreshText.setText(R.string.dian_ji_shuaXin);
            owner.dianJiLayout.setVisibility(View.VISIBLE);
            owner.loadingDialog.dismiss();
        }

    }

    @Override
    public void onError(String s) {
        owner.refreshText.setText(R.string.dian_ji_shuaXin);
        owner.dianJiLayout.setVisibility(View.VISIBLE);
        owner.loadingDialog.dismiss();
        Log.e("onError：：", s);
    }
}
