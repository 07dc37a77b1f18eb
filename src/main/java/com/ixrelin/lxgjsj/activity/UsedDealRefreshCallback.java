/*
 * Handles the reply to a pull-to-refresh of the used car list. It uses the same result codes as
 * the first load, but it signals completion by stopping the refresh spinner instead of closing a
 * dialog. On result 1 the reply's entries replace the contents of usedCars and the adapter
 * redraws.
 */
package com.ixrelin.lxgjsj.activity;

import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.UsedCar;
import com.ixrelin.lxgjsj.network.ResultCallback;

class UsedDealRefreshCallback extends ResultCallback {
    final UsedDealActivity activity;

    UsedDealRefreshCallback(UsedDealActivity usedDealActivity) {

        this.activity = usedDealActivity;

    }

    @Override
    public void onSuccess(String response) {
        UsedCar usedCar = this.activity.gson.fromJson(response, UsedCar.class);
        // Every handled code, and onError, calls setRefreshing(false); without that call the
        // spinner would keep running.
        switch (usedCar.getResult()) {
            case 0:
                this.activity.emptyText.setText(R.string.dian_ji_shuaXin);
                this.activity.emptyLayout.setVisibility(View.VISIBLE);
                this.activity.refreshLayout.setRefreshing(false);
                return;
            case 1:
                this.activity.usedCars.clear();
                this.activity.emptyLayout.setVisibility(View.GONE);
                this.activity.usedCars.addAll(usedCar.getData());
                this.activity.adapter.notifyDataSetChanged();
                this.activity.refreshLayout.setRefreshing(false);
                return;
            case 2:
                // Result 2 also empties usedCars and redraws, so rows from the previous load
                // disappear behind the empty message.
                this.activity.usedCars.clear();
                this.activity.adapter.notifyDataSetChanged();
                this.activity.emptyText.setText(R.string.zan_wu_dingDan);
                this.activity.emptyLayout.setVisibility(View.VISIBLE);
                this.activity.refreshLayout.setRefreshing(false);
                return;
            case 3:
                this.activity.emptyText.setText(R.string.dian_ji_shuaXin);
                this.activity.emptyLayout.setVisibility(View.VISIBLE);
                this.activity.refreshLayout.setRefreshing(false);
                return;
            default:
                return;
        }
    }

    @Override
    public void onError(String error) {
        this.activity.emptyText.setText(R.string.dian_ji_shuaXin);
        this.activity.emptyLayout.setVisibility(View.VISIBLE);
        this.activity.refreshLayout.setRefreshing(false);
        Log.e("onError：：", error);
    }
}
