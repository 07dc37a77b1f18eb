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
            OrderS orderS = activity.gson.fromJson(s, OrderS.class);
            if (result == 1) { // 请求成功
                activity.schedules.clear(); // 上次提交失败时留下的行程不再重发
                for (int i = 0; i < activity.pickUpEdits.size(); i++) {
                    EditText pickUpEdit = activity.pickUpEdits.get(i);
                    EditText hotelEdit = activity.hotelEdits.get(i);
                    String beginplace = pickUpEdit.getText().toString();
                    String endplace = hotelEdit.getText().toString();
                    Schenduling s1 = new Schenduling();
                    s1.setDestination(beginplace);
                    s1.setStayplace(endplace);
                    s1.setBeginplace(activity.etDepartPlace.getText().toString());
                    s1.setBegintime(activity.startTime);
                    s1.setEndplace(activity.etReturnPlace.getText().toString());
                    s1.setMarkid(String.valueOf(orderS.getData().getWdid()));
                    s1.setSort(String.valueOf(i + 1));
                    activity.schedules.add(s1);
                }
                if (activity.llAddXingCheng.getVisibility() == View.VISIBLE) {
                    Schenduling s1 = new Schenduling();
                    s1.setDestination(activity.etLastPickUp.getText().toString());
                    s1.setStayplace(activity.etLastHotel.getText().toString());
                    s1.setBeginplace(activity.etDepartPlace.getText().toString());
                    s1.setBegintime(activity.startTime);
                    s1.setEndplace(activity.etReturnPlace.getText().toString());
                    s1.setMarkid(String.valueOf(orderS.getData().getWdid()));
                    s1.setSort(String.valueOf(activity.schedules.size() + 1));
                    activity.schedules.add(s1);
                }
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
