/*
 * Loads an order's itinerary into ScheduleInfoActivity. onStart shows the progress dialog. On
 * result 1 with data, onSuccess shows the first entry's begin place as the meeting place, replaces
 * activity.schedules and refreshes the adapter. Result 1 with an empty list and result 2 show a
 * no-itinerary message in the empty layout, while any other result or a network error shows the
 * refresh prompt string. Every path dismisses the dialog.
 */
package com.ixrelin.lxgjsj.activity;

import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.SchendulingInfo;
import com.ixrelin.lxgjsj.network.LogUtil;
import com.ixrelin.lxgjsj.network.ResultCallback;

class ScheduleInfoCallback extends ResultCallback {
    ScheduleInfoCallback(ScheduleInfoActivity activity) {
        this.activity = activity;
    }

    final ScheduleInfoActivity activity;

    @Override
    public void onStart() {
        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(String datas) {
        SchendulingInfo info = activity.gson.fromJson(datas, SchendulingInfo.class);
        // getData() is dereferenced before the result code is checked, so the reply must carry a
        // data list even on failure.
        LogUtil.log(info.getData().size() + "");
        switch (info.getResult()) {
            case 1:
                if (info.getData().size() > 0) {
                    // Only the first entry's begin place is used as the meeting place.
                    String beginPlace = info.getData().get(0).getBeginplace();

                    activity.meetPlaceView.setText(beginPlace);
                    // Clear and addAll change the contents of the existing list rather than
                    // replacing the object, and notifyDataSetChanged then redraws the rows.
                    activity.schedules.clear();
                    activity.emptyLayout.setVisibility(View.GONE);
                    activity.schedules.addAll(info.getData());
                    Log.e("datas：：", activity.schedules.size() + "");
                    activity.adapter.notifyDataSetChanged();
                } else {
                    activity.emptyText.setText("此订单无行程信息");
                    activity.emptyLayout.setVisibility(View.VISIBLE);
                }
                activity.progressDialog.dismiss();
                break;
            case 2:
                activity.emptyText.setText("此订单无行程信息");
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.progressDialog.dismiss();
                break;
            default:
                activity.emptyText.setText(R.string.dian_ji_shuaXin);
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.progressDialog.dismiss();
                break;
        }
    }

    @Override
    public void onError(String exception) {
        activity.emptyText.setText(R.string.dian_ji_shuaXin);
        activity.emptyLayout.setVisibility(View.VISIBLE);
        activity.progressDialog.dismiss();
        Log.e("onError：：", exception);
    }
}
