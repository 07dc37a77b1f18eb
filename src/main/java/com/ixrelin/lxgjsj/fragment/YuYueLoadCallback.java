/*
 * Drives one load of the YuYueFragment order list. onStart shows a progress dialog stored in
 * fragment.progressDialog, and every onSuccess branch and onError dismiss it. The response is
 * parsed with fragment.gson into an Order, whose result code decides between showing rows and
 * showing the empty layout.
 */
package com.ixrelin.lxgjsj.fragment;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Order;
import com.ixrelin.lxgjsj.network.ResultCallback;

class YuYueLoadCallback extends ResultCallback {
    final YuYueFragment fragment;

    YuYueLoadCallback(YuYueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        // A new dialog replaces the field on each load, so the dismiss calls below close the one
        // this load opened.
        fragment.progressDialog = new ProgressDialog(fragment.context);
        fragment.progressDialog.setMessage("正在加载数据");
        fragment.progressDialog.setCancelable(false);
        fragment.progressDialog.setCanceledOnTouchOutside(true);
        fragment.progressDialog.show();
    }

    @Override
    public void onSuccess(String response) {
        Order order = fragment.gson.fromJson(response, Order.class);
        // Result 1: clear comes before addAll so the list is replaced rather than appended to, and
        // notifyDataSetChanged follows the change so the adapter redraws.
        if (order.getResult() == 1) {
            // The list is cleared only here and on "no orders", so on errors the old rows stay
            // visible behind the empty layout.
            fragment.orders.clear();
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.orders.addAll(order.getData());
            fragment.adapter.notifyDataSetChanged();
            fragment.progressDialog.dismiss();
        }
        else if (order.getResult() == 2) {
            // Result 2 empties the list and shows R.string.zan_wu_dingDan.
            fragment.orders.clear();
            fragment.adapter.notifyDataSetChanged();
            fragment.emptyText.setText(R.string.zan_wu_dingDan);
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.progressDialog.dismiss();
        }
        else {
            // Any result other than 1 or 2 shows R.string.dian_ji_shuaXin, the same as onError.
            fragment.emptyText.setText(R.string.dian_ji_shuaXin);
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.progressDialog.dismiss();
        }
    }

    @Override
    public void onError(String error) {
        fragment.emptyText.setText(R.string.dian_ji_shuaXin);
        fragment.emptyLayout.setVisibility(View.VISIBLE);
        fragment.progressDialog.dismiss();
        Log.e("onError：：", error);
    }
}
