/*
 * Handles the first load of AwaitOrderFragment's order list. onStart shows a ProgressDialog stored
 * on the owner, and each path of onSuccess and onError dismisses it, so those paths rely on
 * onStart having assigned loadingDialog first. The result field of the parsed AwaitOrder chooses
 * the branch: 1 replaces the owner's orders and hides dianJiLayout, 2 empties the list and shows
 * zan_wu_dingDan, and any other value leaves the old rows in place and shows dian_ji_shuaXin.
 */
package com.ixrelin.lxgjsj.fragment;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.AwaitOrder;
import com.ixrelin.lxgjsj.network.ResultCallback;

class AwaitOrderLoadCallback extends ResultCallback {
    final AwaitOrderFragment owner;

    AwaitOrderLoadCallback(AwaitOrderFragment owner) {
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
            // Clearing before addAll makes the response replace the rows instead of adding to
            // them, e.g. 3 old rows and 5 returned leave 5.
            owner.orders.clear();
            owner.dianJiLayout.setVisibility(View.GONE);
            owner.orders.addAll(order.getData());
            Log.e("datas：：",""+owner.orders.size());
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
