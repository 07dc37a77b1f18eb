/*
 * Handles the reply to an account-info request for MyAccountActivity. It parses the JSON into a
 * User stored on activity.accountInfo. On result 1 it copies the driver's fields into the
 * activity's SharedPreferences, shows the driver name and loads the avatar. Result codes 0, 2 and
 * 3, and onError, dismiss the progress dialog that onStart showed and show the network-error
 * toast.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.User;
import com.ixrelin.lxgjsj.network.ApiConstants;
import com.ixrelin.lxgjsj.network.CircleCropTransform;
import com.ixrelin.lxgjsj.network.ResultCallback;

class AccountInfoCallback extends ResultCallback {

    final MyAccountActivity activity;

    AccountInfoCallback(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(String json) {
        // The parsed User replaces activity.accountInfo before the switch, so the activity holds
        // this reply whatever its result code.
        activity.accountInfo = activity.gson.fromJson(json, User.class);
        switch (activity.accountInfo.getResult()) {
            case 0:
                activity.progressDialog.dismiss();
                activity.showToast(R.string.network_error);
                break;
            case 1:
                // These keys are shared with other screens: balance is stored as a String, as the
                // deposit and residual balance callbacks also do, while state and city_code are
                // stored as ints; commit() writes them synchronously before the views update.
                SharedPreferences.Editor editor = activity.preferences.edit();
                editor.putString("did", activity.accountInfo.getDriver().getDid());//司机id
                editor.putString("driver_name", activity.accountInfo.getDriver().getDrivername());//司机名字
                editor.putString("phone", activity.accountInfo.getDriver().getPhone());//司机手机号
                editor.putInt("state", activity.accountInfo.getDriver().getState());//司机是否接单
                editor.putString("balance", String.valueOf(activity.accountInfo.getDriver().getBalance()));//司机账户余额
                editor.putString("img", activity.accountInfo.getDriver().getImg());//司机图像地址
                editor.putInt("city_code", activity.accountInfo.getDriver().getDmz());//城市编号
                editor.putString("city_name", activity.accountInfo.getDriver().getCityname());//城市名字
                editor.commit();
                activity.userNameView.setText(activity.accountInfo.getDriver().getDrivername());
                if (!TextUtils.isEmpty(activity.accountInfo.getDriver().getImg())) {
                    // The image path is appended to ApiConstants.baseUrl with no separator added,
                    // and the loaded image is cropped to a circle by CircleCropTransform.
                    final String url = ApiConstants.baseUrl + activity.accountInfo.getDriver().getImg();//图片地址拼接
                    Log.e(" user ic url00::", url);
                    com.squareup.picasso.Picasso.with(activity.context).load(url).transform(new CircleCropTransform()).into(activity.avatarView);
                } else {
                    // With an empty image path, the bundled R.mipmap.fj drawable is loaded
                    // instead, skipping Picasso's memory cache.
                    com.squareup.picasso.Picasso.with(activity.context).load(R.mipmap.fj).memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE).transform(new CircleCropTransform()).into(activity.avatarView);
                }
                activity.progressDialog.dismiss();
                break;
            case 2:
                activity.progressDialog.dismiss();
                activity.showToast(R.string.network_error);
                break;
            case 3:
                activity.progressDialog.dismiss();
                activity.showToast(R.string.network_error);
                break;
        }
    }

    @Override
    public void onError(String json) {
        activity.progressDialog.dismiss();
        activity.showToast(R.string.network_error);
        Log.e("onError::", json);
    }
}
