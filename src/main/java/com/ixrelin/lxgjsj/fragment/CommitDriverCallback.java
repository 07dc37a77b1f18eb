/*
 * Handles the server reply to completing an order in MyYiJieOrderFragment. Result 1 reloads the
 * orders and shows a success toast; results 0, 2 and 3 and any network error close the loading
 * dialog and show the network error toast.
 */
package com.ixrelin.lxgjsj.fragment;

import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Result;
import com.ixrelin.lxgjsj.network.ResultCallback;

/**
 * 描述： 完成订单回调
 */

class CommitDriverCallback extends ResultCallback {
    final MyYiJieOrderFragment fragment;

    CommitDriverCallback(MyYiJieOrderFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onSuccess(String response) {
        Result result=fragment.gson.fromJson(response,Result.class);
        // A result outside 0 to 3 matches no case, so nothing happens and the loading dialog stays
        // open.
        switch (result.getResult()){
            case 0:
                fragment.loadingDialog.dismiss();
                fragment.showToast(R.string.network_error);
                break;
            case 1:
                // Only this case does not dismiss loadingDialog here, so the dialog stays open
                // while reloadOrders runs.
                fragment.reloadOrders();
                fragment.showToastText("订单完成");
                break;
            case 2:
                fragment.loadingDialog.dismiss();
                fragment.showToast(R.string.network_error);
                break;
            case 3:
                fragment.loadingDialog.dismiss();
                fragment.showToast(R.string.network_error);
                break;
        }
    }

    @Override
    public void onError(String error) {
        fragment.loadingDialog.dismiss();
        fragment.showToast(R.string.network_error);
        Log.e("commitDriver：",error);
    }
}
