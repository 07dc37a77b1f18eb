/*
 * Network callback for one cancellation from the pending-orders list. onStart shows a progress
 * dialog stored in the fragment's shared loadingDialog field, and onSuccess or onError dismisses
 * it. Result code 1 removes the row at the position captured when the callback was built and
 * updates the empty layout. Any other code, or a transport error, shows the network-error toast.
 */
package com.ixrelin.lxgjsj.fragment;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Result;
import com.ixrelin.lxgjsj.network.ResultCallback;

class CancelOrderCallback extends ResultCallback {
    final MyWeiJieOrderFragment fragment;
    final int position;

    CancelOrderCallback(MyWeiJieOrderFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onStart() {
        // Overwrites the shared dialog reference, so the dismiss calls below rely on onStart
        // having run first for this request.
        fragment.loadingDialog = new ProgressDialog(fragment.context);
        fragment.loadingDialog.setMessage("正在加载数据");
        fragment.loadingDialog.setCancelable(false);
        fragment.loadingDialog.setCanceledOnTouchOutside(true);
        fragment.loadingDialog.show();
    }

    @Override
    public void onSuccess(String response) {
        Log.e("onSuccess：：", response);
        Result result = fragment.gson.fromJson(response, Result.class);
        if (result.getResult() == 1) {
            // The removal uses the index fixed at construction, so rows removed since then would
            // shift which order it hits.
            fragment.orders.remove(position);
            fragment.adapter.notifyDataSetChanged();
            fragment.loadingDialog.dismiss();
            fragment.showToastText("订单取消成功");

            if (fragment.orders.size() == 0) {
                fragment.layout.setVisibility(View.VISIBLE);
                fragment.refreshText.setText(R.string.dian_ji_shuaXin);
            } else {
                fragment.layout.setVisibility(View.GONE);
            }
        } else {
            fragment.loadingDialog.dismiss();
            fragment.showToast(R.string.network_error);
        }
    }

    @Override
    public void onError(String error) {
        fragment.loadingDialog.dismiss();
        fragment.showToast(R.string.network_error);
        Log.e("onError：：", error);
    }
}
