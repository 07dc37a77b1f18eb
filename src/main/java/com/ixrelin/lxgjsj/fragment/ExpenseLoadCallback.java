/*
 * Handles the first load of the ZhiChuZhangDan record list. onStart shows a ProgressDialog on the
 * owner, and onSuccess or onError either fills the records list or shows emptyLayout, then
 * dismisses the dialog. The parsed Dealdetails result chooses the branch: 1 replaces the records
 * and hides emptyLayout, 2 shows a no-details prompt, and 0, 3 or a failed request show
 * dian_ji_shuaXin.
 */
package com.ixrelin.lxgjsj.fragment;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Dealdetails;
import com.ixrelin.lxgjsj.network.ResultCallback;

class ExpenseLoadCallback extends ResultCallback {
    final ZhiChuZhangDan owner;

    ExpenseLoadCallback(ZhiChuZhangDan owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        owner.progressDialog = new ProgressDialog(owner.context);
        owner.progressDialog.setMessage("正在加载数据");
        owner.progressDialog.setCancelable(false);
        owner.progressDialog.setCanceledOnTouchOutside(true);
        owner.progressDialog.show();
    }

    @Override
    public void onSuccess(String s) {
        Dealdetails dealdetails = owner.gson.fromJson(s, Dealdetails.class);
        // Only results 0 to 3 are handled. Any other result matches no case, so the dialog stays
        // showing and nothing on screen changes.
        switch (dealdetails.getResult()) {
            case 0:
                owner.emptyText.setText(R.string.dian_ji_shuaXin);
                owner.emptyLayout.setVisibility(View.VISIBLE);
                owner.progressDialog.dismiss();
                break;
            case 1:
                // Clearing first makes the response replace the rows instead of adding to them.
                owner.records.clear();
                owner.emptyLayout.setVisibility(View.GONE);
                owner.records.addAll(dealdetails.getDealdetails());
                owner.adapter.notifyDataSetChanged();
                owner.progressDialog.dismiss();
                break;
            case 2:
                owner.emptyText.setText("暂无明细，点击刷新");
                owner.emptyLayout.setVisibility(View.VISIBLE);
                owner.progressDialog.dismiss();
                break;
            case 3:
                owner.emptyText.setText(R.string.dian_ji_shuaXin);
                owner.emptyLayout.setVisibility(View.VISIBLE);
                owner.progressDialog.dismiss();
                break;
        }
    }

    @Override
    public void onError(String s) {
        owner.emptyText.setText(R.string.dian_ji_shuaXin);
        owner.emptyLayout.setVisibility(View.VISIBLE);
        owner.progressDialog.dismiss();
        Log.e("onError：：", s);
    }
}
