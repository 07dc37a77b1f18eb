/*
 * Shows the signed-in driver's name, phone and avatar from the inherited user, and lets each row
 * change one of them. Tapping a row either opens a dialog or starts another screen; codes 102 and
 * 103 ask for a result, and onActivityResult writes the returned name or phone into the row. A
 * camera result under request 101 starts uploadAvatar, whose answer goes to DriverCommitCallback;
 * queryDriverInfo asks the server for the driver again and hands the answer to
 * AvatarUploadCallback. avatarPath, avatarImage, progressDialog and queryDriverInfo are
 * package-visible, so other classes of this package can reach them.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.network.ApiConstants;
import com.ixrelin.lxgjsj.network.BitmapHelper;
import com.ixrelin.lxgjsj.network.CircleCropTransform;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人资料: the avatar, name and phone. A new avatar is taken by the camera and uploaded; the
 * nickname, phone and password screens start from here.
 */
public class UserInfoActivity extends BaseActivity {
    /**
     * Read only when request 101 comes back OK, so by then it must name a readable image file.
     */
    String avatarPath;
    ImageView avatarImage;
    ProgressDialog progressDialog;

    private TextView titleView;
    private TextView nameText;
    private TextView phoneText;
    private LinearLayout avatarLayout, nameLayout, phoneLayout, passwordLayout, bindMobileLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("个人资料");
        avatarImage = (ImageView) findViewById(R.id.iv_user_ic);
        nameText = (TextView) findViewById(R.id.tv_user_name);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        avatarLayout = (LinearLayout) findViewById(R.id.ll_tou_xiang);
        nameLayout = (LinearLayout) findViewById(R.id.ll_ni_cheng);
        phoneLayout = (LinearLayout) findViewById(R.id.ll_phone);
        passwordLayout = (LinearLayout) findViewById(R.id.ll_mi_ma);
        bindMobileLayout = (LinearLayout) findViewById(R.id.ll_bang_ding);
        // One dialog per activity, built here with its message.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在上传数据");
    }

    @Override
    public void initData() {
        // Assumes user and its driver are set before initData runs, since each line dereferences
        // them.
        nameText.setText(user.getDriver().getDrivername());
        phoneText.setText(user.getDriver().getPhone());
        // A null or empty image path gets the bundled placeholder; any other value is treated as
        // relative and appended to baseUrl. For example, an img of "a.jpg" loads baseUrl +
        // "a.jpg".
        if (TextUtils.isEmpty(user.getDriver().getImg())) {
            Picasso.with(context).load(R.mipmap.fj).transform(new CircleCropTransform()).into(avatarImage);
        } else {
            Picasso.with(context).load(ApiConstants.baseUrl + user.getDriver().getImg())
                    .transform(new CircleCropTransform()).into(avatarImage);
        }
    }

    @Override
    public void initListeners() {
        // The activity is the listener for all five rows, and onInnerClick tells them apart by
        // view id.
        avatarLayout.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        passwordLayout.setOnClickListener(this);
        bindMobileLayout.setOnClickListener(this);
    }

    @Override
    public void onInnerClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tou_xiang:
                // The dialog offers only the photo option; a null listener on the negative button
                // just closes it.
                new AlertDialog.Builder(this)
                        .setTitle("更换头像")
                        .setPositiveButton("拍照", new AvatarCaptureClickListener(this))
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.ll_ni_cheng:
                // 102 and 103 match the cases in onActivityResult; the password and bind screens
                // are started without a result, so nothing here refreshes after them.
                startActivityForResult(new Intent(context, XiuGaiNiChengActivity.class), 102);
                break;
            case R.id.ll_phone:
                startActivityForResult(new Intent(context, XiuGaiPhoneActivity.class), 103);
                break;
            case R.id.ll_mi_ma:
                startActivity(new Intent(context, XiuGaiMinMaActivity.class));
                break;
            case R.id.ll_bang_ding:
                startActivity(new Intent(context, BindMobileActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result, such as backing out of the camera, leaves every row as it
        // was.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // The photo is not in data; uploadAvatar reads it from avatarPath.
            case 101:
                uploadAvatar();
                break;
            case 102:
                // The key "driverName" must match the extra the nickname screen puts into its
                // result.
                nameText.setText(data.getStringExtra("driverName"));
                break;
            case 103:
                phoneText.setText(data.getStringExtra("phone"));
                break;
        }
    }

    /** 上传头像: the photo at avatarPath, as base64 JPEG */
    private void uploadAvatar() {
        Map<String, Object> params = new HashMap<>();
        params.put("did", user.getDriver().getDid());
        // The file is decoded to a full bitmap in memory, then sent as base64 text in the "img"
        // field beside the driver id.
        params.put("img", BitmapHelper.encodeBitmapToBase64(BitmapFactory.decodeFile(avatarPath)));
        httpClient.request(ApiConstants.baseUrl + ApiConstants.uploadAvatarPath, params,
                new DriverCommitCallback(this));
    }

    /** The driver as the server now holds it, with the new avatar. */
    void queryDriverInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("did", user.getDriver().getDid());
        httpClient.request(ApiConstants.baseUrl + ApiConstants.queryDriverPath, params,
                new AvatarUploadCallback(this));
    }
}
