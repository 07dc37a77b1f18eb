/*
 * Handles the pull-to-refresh load of the income list in ShouRuZhangDan and ends the refresh
 * spinner for results 0 to 3 and on error. Result 1 replaces fragment.details and hides the prompt
 * layout; result 2 shows a no-records prompt; results 0 and 3 and network errors show the
 * tap-to-refresh prompt.
 */
package com.ixrelin.lxgjsj.fragment;

import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Dealdetails;
import com.ixrelin.lxgjsj.network.ResultCallback;

/**
 * 描述：获取收入的回调（下拉刷新）
 */

class IncomeCallback extends ResultCallback {
    final ShouRuZhangDan fragment;

    IncomeCallback(ShouRuZhangDan fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onSuccess(String response) {
        Dealdetails dealdetails= fragment.gson.fromJson(response,Dealdetails.class);
        // A result outside 0 to 3 matches no case, which leaves the spinner running and the list
        // unchanged.
        switch (dealdetails.getResult()){
            case 0:
                fragment.refreshText.setText(R.string.dian_ji_shuaXin);
                fragment.layout.setVisibility(View.VISIBLE);
                fragment.swipeLayout.setRefreshing(false);
                break;
            case 1:
                // Clearing before addAll replaces the records instead of appending them, and
                // notifyDataSetChanged must follow so the adapter redraws the changed list.
                fragment.details.clear();
                fragment.layout.setVisibility(View.GONE);
                fragment.details.addAll(dealdetails.getDealdetails());
                fragment.adapter.notifyDataSetChanged();
                fragment.swipeLayout.setRefreshing(false);
                break;
            case 2:
                fragment.refreshText.setText("暂无明细，点击刷新");
                fragment.layout.setVisibility(View.VISIBLE);
                fragment.swipeLayout.setRefreshing(false);
                break;
            case 3:
                fragment.refreshText.setText(R.string.dian_ji_shuaXin);
                fragment.layout.setVisibility(View.VISIBLE);
                fragment.swipeLayout.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onError(String error) {
        fragment.refreshText.setText(R.string.dian_ji_shuaXin);
        fragment.layout.setVisibility(View.VISIBLE);
        fragment.swipeLayout.setRefreshing(false);
        Log.e("onError：：",error);
    }
}
