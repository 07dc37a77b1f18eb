/*
 * Loads ShunFengFragment's orders behind a progress dialog that onStart creates and every outcome
 * dismisses. Result 1 replaces fragment.orders and hides the empty layout, and result 2 clears the
 * list and shows a no-orders message. Any other result or a network error shows the tap-to-refresh
 * message and leaves the list as it is.
 */
package com.ixrelin.lxgjsj.fragment;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Order;
import com.ixrelin.lxgjsj.network.ResultCallback;

/**
 * 描述： 获取顺风订单回调（进度条）
 */

class ShunFengOrderProgressCallback extends ResultCallback {
    final ShunFengFragment fragment;

    ShunFengOrderProgressCallback(ShunFengFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onStart() {
        // A new dialog is created for each request and stored in fragment.progressDialog,
        // replacing the previous reference.
        fragment.progressDialog =new ProgressDialog(fragment.context);
        fragment.progressDialog.setMessage("正在加载数据");
        fragment.progressDialog.setCancelable(false);
        // A tap outside the dialog closes it, so the user can leave the dialog while the request
        // is still running; the callbacks below still call dismiss when the reply arrives.
        fragment.progressDialog.setCanceledOnTouchOutside(true);
        fragment.progressDialog.show();
    }

    @Override
    public void onSuccess(String response) {
        Order order=fragment.gson.fromJson(response,Order.class);
        if (order.getResult()==1){
            fragment.orders.clear();
            fragment.orders.addAll(order.getData());
            Log.e("datas：：",fragment.orders.size()+"");
            fragment.adapter.notifyDataSetChanged();
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.progressDialog.dismiss();
        }else if (order.getResult()==2){
            fragment.orders.clear();
            fragment.adapter.notifyDataSetChanged();
            fragment.emptyText.setText(R.string.zan_wu_dingDan);
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.progressDialog.dismiss();
        }else {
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
        Log.e("onError：：",error);
    }
}
