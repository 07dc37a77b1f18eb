/*
 * Handles a pull-to-refresh reload of the ZhiChuZhangDan records with the same result branches as
 * the first-load callback, but it stops the refreshLayout spinner where that callback dismisses a
 * dialog. Result 1 replaces the records, 2 shows a no-details prompt, and 0, 3 or onError show
 * dian_ji_shuaXin. In those last cases the old records stay in the list.
 */
package com.ixrelin.lxgjsj.fragment;

import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Dealdetails;
import com.ixrelin.lxgjsj.network.ResultCallback;

class ExpenseRefreshCallback extends ResultCallback {
    final ZhiChuZhangDan owner;

    ExpenseRefreshCallback(ZhiChuZhangDan owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String s) {
        Dealdetails dealdetails = owner.gson.fromJson(s, Dealdetails.class);
        // A result outside 0 to 3 matches no case, so setRefreshing(false) is not called and the
        // spinner keeps showing.
        switch (dealdetails.getResult()) {
            case 0:
                owner.emptyText.setText(R.string.dian_ji_shuaXin);
                owner.emptyLayout.setVisibility(View.VISIBLE);
                owner.refreshLayout.setRefreshing(false);
                break;
            case 1:
                owner.records.clear();
                owner.emptyLayout.setVisibility(View.GONE);
                owner.records.addAll(dealdetails.getDealdetails());
                owner.adapter.notifyDataSetChanged();
                owner.refreshLayout.setRefreshing(false);
                break;
            case 2:
                owner.emptyText.setText("暂无明细，点击刷新");
                owner.emptyLayout.setVisibility(View.VISIBLE);
                owner.refreshLayout.setRefreshing(false);
                break;
            case 3:
                owner.emptyText.setText(R.string.dian_ji_shuaXin);
                owner.emptyLayout.setVisibility(View.VISIBLE);
                owner.refreshLayout.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onError(String s) {
        owner.emptyText.setText(R.string.dian_ji_shuaXin);
        owner.emptyLayout.setVisibility(View.VISIBLE);
        owner.refreshLayout.setRefreshing(false);
        Log.e("onError：：", s);
    }
}
