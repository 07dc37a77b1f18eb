/*
 * Loads the income list like the pull-to-refresh callback, but behind a modal progress dialog.
 * onStart creates the dialog, and each handled result and the error path dismiss it. Result 1
 * replaces fragment.details, result 2 shows a no-records prompt, and results 0 and 3 and errors
 * show the tap-to-refresh prompt.
 */
package com.ixrelin.lxgjsj.fragment;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Dealdetails;
import com.ixrelin.lxgjsj.network.ResultCallback;

/**
 * 描述：获取收入的回调（进度条）
 */

class IncomeProgressCallback extends ResultCallback {
    final ShouRuZhangDan fragment;

    IncomeProgressCallback(ShouRuZhangDan fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onStart() {
        // A new ProgressDialog is made for every request and stored in fragment.loadingDialog,
        // replacing any earlier reference.
        fragment.loadingDialog=new ProgressDialog(fragment.context);
        fragment.loadingDialog.setMessage("正在加载数据");
        // With both cancel options off the user cannot close the dialog, so only a dismiss below
        // removes it.
        fragment.loadingDialog.setCancelable(false);
        fragment.loadingDialog.setCanceledOnTouchOutside(false);
        fragment.loadingDialog.show();
    }

    @Override
    public void onSuccess(String response) {
        Dealdetails dealdetails= fragment.gson.fromJson(response,Dealdetails.class);
        // A result outside 0 to 3 matches no case, so the dialog stays up and blocks the screen.
        switch (dealdetails.getResult()){
            case 0:
                fragment.refreshText.setText(R.string.dian_ji_shuaXin);
                fragment.layout.setVisibility(View.VISIBLE);
                fragment.loadingDialog.dismiss();
                break;
            case 1:
                fragment.details.clear();
                fragment.layout.setVisibility(View.GONE);
                fragment.details.addAll(dealdetails.getDealdetails());
                fragment.adapter.notifyDataSetChanged();
                fragment.loadingDialog.dismiss();
                break;
            case 2:
                fragment.refreshText.setText("暂无明细，点击刷新");
                fragment.layout.setVisibility(View.VISIBLE);
                fragment.loadingDialog.dismiss();
                break;
            case 3:
                fragment.refreshText.setText(R.string.dian_ji_shuaXin);
                fragment.layout.setVisibility(View.VISIBLE);
                fragment.loadingDialog.dismiss();
                break;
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
