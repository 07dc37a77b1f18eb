/*
 * Turns the server reply to an avatar upload into stored state and UI. The JSON is parsed into a
 * User. On result 1 every driver field is copied into the activity's shared preferences, and the
 * avatar is then reloaded into the image view with a circle crop. Results 0, 2 and 3, and
 * transport errors, close the activity's progress dialog and show the network error toast. The
 * dialog, preferences, Gson instance and image view all belong to the activity, so this callback
 * must only run while that activity is alive.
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

class AvatarUploadCallback extends ResultCallback {
    final UserInfoActivity activity;

    AvatarUploadCallback(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public void onSuccess(String response) {
        User user = this.activity.gson.fromJson(response, User.class);
        switch (user.getResult()) {
            case 0:
                this.activity.progressDialog.dismiss();
                this.activity.showToast(R.string.network_error);
                return;
            case 1:
                // Balance is stored as its string form, while state and the city code are stored
                // as ints, so anyone reading these keys must use the matching getter type.
                SharedPreferences.Editor editor = this.activity.preferences.edit();
                editor.putString("did", user.getDriver().getDid());
                editor.putString("driver_name", user.getDriver().getDrivername());
                editor.putString("phone", user.getDriver().getPhone());
                editor.putInt("state", user.getDriver().getState());
                editor.putString("balance", String.valueOf(user.getDriver().getBalance()));
                editor.putString("img", user.getDriver().getImg());
                editor.putInt("city_code", user.getDriver().getDmz());
                editor.putString("city_name", user.getDriver().getCityname());
                // commit writes synchronously, so the new values are already saved before the
                // avatar is reloaded below.
                editor.commit();
                // With no image path, the bundled placeholder is loaded instead and cropped to a
                // circle in the same way.
                if (TextUtils.isEmpty(user.getDriver().getImg())) {
                    com.squareup.picasso.Picasso.with(this.activity.context).load(R.mipmap.fj).transform(new CircleCropTransform()).into(this.activity.avatarImage);
                } else {
                    // The image path is appended to baseUrl unchanged, so it must be relative to
                    // that base; for example, an img of "/up/a.jpg" becomes baseUrl followed by
                    // "/up/a.jpg".
                    String avatarUrl = ApiConstants.baseUrl + user.getDriver().getImg();
                    Log.e(" user ic url00::", avatarUrl);
                    com.squareup.picasso.Picasso.with(this.activity.context).load(avatarUrl).transform(new CircleCropTransform()).into(this.activity.avatarImage);
                }
                this.activity.showToast("头像修改成功");
                this.activity.progressDialog.dismiss();
                return;
            case 2:
                this.activity.progressDialog.dismiss();
                this.activity.showToast(R.string.network_error);
                return;
            case 3:
                this.activity.progressDialog.dismiss();
                this.activity.showToast(R.string.network_error);
                return;
            default:
                return;
        }
    }

    @Override
    public void onError(String error) {
        this.activity.progressDialog.dismiss();
        this.activity.showToast(R.string.network_error);
        Log.e("onError::", error);
    }
}
