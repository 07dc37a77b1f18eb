/*
 * Drives the login request for LoginActivity. onStart builds and shows a non-cancelable progress
 * dialog, and onError shows a network toast. onSuccess parses the reply as User or VipUser
 * according to the activity's userType and saves the account in the activity's preferences. Both
 * branches treat result codes alike: 0, 2 and 3 dismiss the dialog with a toast, and 1 saves the
 * profile. Regular users then go on to uploadPushInfo with the dialog still showing, while VIP
 * users go straight to HomeActivity.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.User;
import com.ixrelin.lxgjsj.bean.VipUser;
import com.ixrelin.lxgjsj.network.ResultCallback;

class LoginCallback extends ResultCallback {
    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // A new dialog is built on every start and replaces the activity's field, so later dismiss
        // calls, here and in RegistrationIdCallback, act on this one.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("正在登陆...");
        activity.progressDialog.setIndeterminate(false);
        // Not cancelable, so back cannot close it while the request runs.
        activity.progressDialog.setCancelable(false);

        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(String response) {
        // LoginUserTypeListener sets userType to 1 and LoginVipTypeListener sets it to 0; any
        // value other than 1 takes the VIP branch.
        if (activity.userType == 1) {
            User user = activity.gson.fromJson(response, User.class);
            switch (user.getResult()) {
                case 0://失败
                    activity.progressDialog.dismiss();
                    activity.showToast("请稍后重试");
                    break;
                case 1://成功
                    SharedPreferences.Editor editor = activity.preferences.edit();
                    editor.putString("did", user.getDriver().getDid());
                    editor.putString("driver_name", user.getDriver().getDrivername());
                    editor.putString("phone", user.getDriver().getPhone());
                    editor.putInt("state", user.getDriver().getState());
                    // Balance is kept as a string under the same key in both branches; here the
                    // driver value is converted with String.valueOf.
                    editor.putString("balance", String.valueOf(user.getDriver().getBalance()));
                    editor.putString("img", user.getDriver().getImg());
                    editor.putInt("city_code",user.getDriver().getDmz());
                    editor.putString("city_name",user.getDriver().getCityname());
                    editor.putInt("user_type", 1);
                    // commit writes synchronously, so the profile is stored before uploadPushInfo
                    // runs.
                    editor.commit();

                        // The progress dialog is left open here; RegistrationIdCallback, which
                        // also works on this activity, dismisses that same dialog field.
                        activity.uploadPushInfo(user);
                    break;
                case 2:
                    activity.progressDialog.dismiss();
                    activity.showToast("手机号或密码错误");
                    break;
                case 3:
                    activity.progressDialog.dismiss();
                    activity.showToast("请检查您的网络");
                    break;
            }
        } else {
            VipUser vipUser = activity.gson.fromJson(response, VipUser.class);
            // As above, a result outside 0 to 3 matches no case and leaves the dialog showing.
            switch (vipUser.getResult()) {
                case 0://失败
                    activity.progressDialog.dismiss();
                    activity.showToast("请稍后重试");
                    break;
                case 1:
                    SharedPreferences.Editor editor = activity.preferences.edit();
                    editor.putString("did", vipUser.getVipuser().getVipid());
                    editor.putString("driver_name", vipUser.getVipuser().getUsername());
                    // The VIP username is written to both driver_name and phone, and city_code and
                    // city_name are not written, so any earlier values for those keys remain.
                    editor.putString("phone", vipUser.getVipuser().getUsername());
                    editor.putInt("state", vipUser.getVipuser().getState());
                    editor.putString("balance", vipUser.getVipuser().getBalance());
                    editor.putString("img", vipUser.getVipuser().getImg());
                    // user_type records which branch saved the profile: 0 here, 1 in the branch
                    // above.
                    editor.putInt("user_type", 0);
                    editor.commit();
                    activity.progressDialog.dismiss();
                    activity.showToast("登陆成功");
                    Intent intent = new Intent(activity.context, HomeActivity.class);
                    activity.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    // finish() removes the login screen so back does not return to it.
                    activity.finish();
                    break;
                case 2:
                    activity.progressDialog.dismiss();
                    activity.showToast("手机号或密码错误");
                    break;
                case 3:
                    activity.progressDialog.dismiss();
                    activity.showToast("请检查您的网络");
                    break;
            }
        }
    }

    @Override
    public void onError(String error) {
        activity.progressDialog.dismiss();
        activity.showToast(R.string.network_error);
        Log.e("onSuccess::", error);
    }
}
