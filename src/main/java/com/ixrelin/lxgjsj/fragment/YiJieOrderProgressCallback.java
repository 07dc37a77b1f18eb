/*
 * Loads MyYiJieOrderFragment's orders behind fragment.loadingDialog, showing it when the request
 * starts and dismissing it on every outcome. Result 1 replaces fragment.orders and hides the
 * prompt layout, result 2 clears the list and shows the no-orders text, and other results or
 * errors show the tap-to-refresh text.
 */
package com.ixrelin.lxgjsj.fragment;

import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.AwaitOrder;
import com.ixrelin.lxgjsj.network.ResultCallback;

/**
 * 描述： 获取订单回调（进度条）
 */

class YiJieOrderProgressCallback extends ResultCallback {
    final MyYiJieOrderFragment fragment;

    YiJieOrderProgressCallback(MyYiJieOrderFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onStart() {
        // Unlike the other progress callbacks, this one does not create the dialog, so
        // fragment.loadingDialog must already exist before a request that uses this callback
        // starts.
        fragment.loadingDialog.show();
    }

    @Override
    public void onSuccess(String response) {
        AwaitOrder order=fragment.gson.fromJson(response,AwaitOrder.class);
        if (order.getResult()==1){
            fragment.orders.clear();
            fragment.layout.setVisibility(View.GONE);
            fragment.orders.addAll(order.getData());
            Log.e("datas：：",fragment.orders.size()+"");
            fragment.adapter.notifyDataSetChanged();
            fragment.loadingDialog.dismiss();
        }else if (order.getResult()==2){
            fragment.orders.clear();
            fragment.adapter.notifyDataSetChanged();
            fragment.refreshText.setText(R.string.zan_wu_dingDan);
            fragment.layout.setVisibility(View.VISIBLE);
            fragment.loadingDialog.dismiss();
        }else {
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
        Log.e("onError：：",error);
    }
}
