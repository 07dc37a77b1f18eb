/*
 * Second step of publishing a schedule for PublicScheduleActivity1. Once the order submit
 * succeeds, it turns the itinerary edit boxes into Schenduling entries tied to the new order and
 * uploads them as one JSON list. The progress dialog shown at start stays up on this path, since
 * the callback hands over to uploadList without dismissing it. Any other result code, malformed
 * JSON or transport error dismisses the dialog and shows the network error.
 */
package com.ixrelin.lxgjsj.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.OrderS;
import com.ixrelin.lxgjsj.bean.Schenduling;
import com.ixrelin.lxgjsj.network.LogUtil;
import com.ixrelin.lxgjsj.network.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点击发布订单-订单submit-数据库回调--2
 */
class PublicScheduleSubmitCallback extends ResultCallback {
    final PublicScheduleActivity1 activity;

    PublicScheduleSubmitCallback(PublicScheduleActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(String s) {
        JSONObject object;
        try {
            object = new JSONObject(s);
            int result = object.getInt("result");
            // The same reply is also mapped to OrderS so that the order's wdid can stamp every
            // schedule as its markid.
            OrderS orderS = activity.gson.fromJson(s, OrderS.class);
            if (result == 1) { // 请求成功
                activity.schedules.clear(); // 上次提交失败时留下的行程不再重发
                // pickUpEdits and hotelEdits are paired by index, so hotelEdits needs at least as
                // many entries; the departure place, return place and startTime are copied into
                // every entry.
                for (int i = 0; i < activity.pickUpEdits.size(); i++) {
                    EditText pickUpEdit = activity.pickUpEdits.get(i);
                    EditText hotelEdit = activity.hotelEdits.get(i);
                    String destination = pickUpEdit.getText().toString();
                    String stayPlace = hotelEdit.getText().toString();
                    Schenduling schedule = new Schenduling();
                    schedule.setDestination(destination);
                    schedule.setStayplace(stayPlace);
                    schedule.setBeginplace(activity.etDepartPlace.getText().toString());
                    schedule.setBegintime(activity.startTime);
                    schedule.setEndplace(activity.etReturnPlace.getText().toString());
                    schedule.setMarkid(String.valueOf(orderS.getData().getWdid()));
                    // sort is one-based: two edit pairs give sorts 1 and 2.
                    schedule.setSort(String.valueOf(i + 1));
                    activity.schedules.add(schedule);
                }
                // The extra trip row counts only while its layout is visible; its sort continues
                // the list, so after two entries it gets 3.
                if (activity.llAddXingCheng.getVisibility() == View.VISIBLE) {
                    Schenduling schedule = new Schenduling();
                    schedule.setDestination(activity.etLastPickUp.getText().toString());
                    schedule.setStayplace(activity.etLastHotel.getText().toString());
                    schedule.setBeginplace(activity.etDepartPlace.getText().toString());
                    schedule.setBegintime(activity.startTime);
                    schedule.setEndplace(activity.etReturnPlace.getText().toString());
                    schedule.setMarkid(String.valueOf(orderS.getData().getWdid()));
                    schedule.setSort(String.valueOf(activity.schedules.size() + 1));
                    activity.schedules.add(schedule);
                }
                // The full list is serialized with the activity's gson, logged, then passed on as
                // a single JSON string.
                String json = activity.gson.toJson(activity.schedules);
                LogUtil.log(json);
                activity.uploadList(json);// 上传行程安排
            } else {
                activity.progressDialog.dismiss();
                activity.showToast(R.string.network_error);
            }
        } catch (JSONException e) {
            activity.progressDialog.dismiss();
            activity.showToast(R.string.network_error);
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String s) {
        activity.progressDialog.dismiss();
        activity.showToast(R.string.network_error);
        Log.e("onError::", s);
    }

}
