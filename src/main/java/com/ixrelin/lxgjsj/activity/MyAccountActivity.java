/*
 * Account hub where each row opens a sub-screen. Orders, messages, balance, bill details and the
 * become-driver flow open only when the cached user's userType is 1, and other users get a toast.
 * Tapping the avatar turns the resting state on or off and posts it through switchRestState: it
 * refuses while the driver's state is 4, and asks for confirmation only before going to rest. On
 * each onResume, type-1 users trigger a server query handled by AccountInfoCallback, while other
 * users get their name and avatar filled straight from the cached user.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.User;
import com.ixrelin.lxgjsj.network.ApiConstants;
import com.ixrelin.lxgjsj.network.CircleCropTransform;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的账户
 */
public class MyAccountActivity extends BaseActivity {

    /**
     * The account as the server last sent it, set by AccountInfoCallback; read in the
     * become-driver branch.
     */
    User accountInfo;
    /**
     * Set up in initViews so that neither back nor a touch outside can dismiss it.
     */
    ProgressDialog progressDialog;
    /**
     * Local copy of the rest state. It starts from the cached driver state in initViews and is
     * flipped as soon as the avatar is tapped, before any server reply.
     */
    boolean resting = false;//是否休息

    private TextView titleView;
    private LinearLayout orderLayout;//我的订单
    private LinearLayout balanceLayout;//我的余额
    private LinearLayout detailLayout;//账单明细
    private LinearLayout messageLayout;//我的消息
    private LinearLayout publishLayout;//我的发布
    private LinearLayout helpLayout;//帮助
    private LinearLayout feedbackLayout;//意见反馈
    private LinearLayout settingsLayout;//设置
    private LinearLayout roleLayout;//成为司机

    TextView userNameView;//司机姓名
    ImageView avatarView;//司机头像
    private LinearLayout avatarBgLayout;//司机头像背景布局


    /**
     * 切换休息状态
     */
    void switchRestState(int state) {
        // Posts the requested state with the driver id. The same state value is handed to
        // StateSwitchCallback, so the reply handler knows which state was asked for. The only call
        // shown here passes 1, when leaving rest.
        String url = ApiConstants.baseUrl + ApiConstants.modifyDriverPath;
        Map<String, Object> params = new HashMap<>();
        params.put("state", state);
        params.put("did", user.getDriver().getDid());
        httpClient.request(url, params, new StateSwitchCallback(this,state));
    }

    /**
     * 账号信息请求
     */
    private void requestAccountInfo() {
        // Queries the driver record by id. The reply goes to AccountInfoCallback, which, per the
        // field note above, stores it in accountInfo.
        String url = ApiConstants.baseUrl + ApiConstants.queryDriverPath;
        Map<String, Object> params = new HashMap<>();
        params.put("did", user.getDriver().getDid());
        httpClient.request(url, params, new AccountInfoCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("\u6211\u7684\u8d26\u6237");

        userNameView = (TextView) findViewById(R.id.tv_user_name);
        avatarView = (ImageView) findViewById(R.id.iv_user_ic);

        orderLayout = (LinearLayout) findViewById(R.id.ll_ding_dan);
        balanceLayout = (LinearLayout) findViewById(R.id.ll_yu_e);
        detailLayout = (LinearLayout) findViewById(R.id.ll_ming_xi);
        messageLayout = (LinearLayout) findViewById(R.id.ll_xiao_xi);
        publishLayout = (LinearLayout) findViewById(R.id.ll_fa_bu);
        helpLayout = (LinearLayout) findViewById(R.id.ll_bang_zhu);
        feedbackLayout = (LinearLayout) findViewById(R.id.ll_yi_jian);
        settingsLayout = (LinearLayout) findViewById(R.id.ll_she_zhi);
        roleLayout = (LinearLayout) findViewById(R.id.ll_cheng_wei);
        avatarBgLayout=(LinearLayout) findViewById(R.id.ll_user_ic_bg);

        // One dialog is built per activity instance and reused; it is only configured here, not
        // shown.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\u6b63\u5728\u52a0\u8f7d\u6570\u636e");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Only state 5 counts as resting and gives the red background. Every other state, 4
        // included, starts as not resting with the green background. This reads the cached user,
        // not the server.
        if (user.getDriver().getState() == 5) {//休息
            resting = true;
            avatarView.setBackgroundResource(R.drawable.circle_red_checked);
        } else {
            resting = false;
            avatarView.setBackgroundResource(R.drawable.circle_green_normal);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        orderLayout.setOnClickListener(this);
        balanceLayout.setOnClickListener(this);
        detailLayout.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        publishLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        roleLayout.setOnClickListener(this);

        // Both the avatar and its background layout are registered, but the switch handles only
        // iv_user_ic, so a tap on the layout outside the image does nothing.
        avatarBgLayout.setOnClickListener(this);
        avatarView.setOnClickListener(this);
    }

    @Override
    public void onInnerClick(View v) {
        switch (v.getId()) {
            case R.id.ll_ding_dan://我的订单
                // The same userType == 1 gate and the same toast repeat for messages, avatar,
                // balance, details and become-driver. Publish, help, feedback and settings have no
                // gate.
                if (user.getDriver().getUserType() == 1) {
                    Intent orderIntent = new Intent(context, MyOrderActivity.class);
                    startActivity(orderIntent);
                } else {
                    showToast("\u666e\u901a\u7528\u6237\u4e0d\u80fd\u8fdb\u884c\u6539\u64cd\u4f5c");
                }
                break;
            case R.id.ll_xiao_xi://我的消息
                if (user.getDriver().getUserType() == 1) {
                    Intent messageIntent = new Intent(context, MyMessagActivity.class);
                    startActivity(messageIntent);
                } else {
                    showToast("\u666e\u901a\u7528\u6237\u4e0d\u80fd\u8fdb\u884c\u6539\u64cd\u4f5c");
                }
                break;
            case R.id.ll_fa_bu://我的发布
                Intent publishIntent = new Intent(context, MyPublicActivity.class);
                startActivity(publishIntent);
                break;
            case R.id.iv_user_ic://司机头像-切换休息状态
                if (user.getDriver().getUserType() == 1) {
                    // State 4 only shows an information dialog and sends nothing. The check uses
                    // the cached user state, not the resting flag.
                    if (user.getDriver().getState() == 4) {//4:出团中5：休息
                        AlertDialog.Builder builder = new AlertDialog.Builder(MyAccountActivity.this);
                        builder.setTitle("\u60a8\u73b0\u5728\u6b63\u5728\u51fa\u56e2\u4e0d\u80fd\u5207\u6362\u4f11\u606f\u72b6\u6001");
                        builder.setCancelable(true);
                        builder.setNegativeButton("\u786e\u5b9a", null);
                        builder.show();
                    } else {
                        // Leaving rest takes effect at once: the flag and the green background
                        // change before switchRestState(1) is sent, with no confirmation. Going to
                        // rest waits for the positive button; cancel sends nothing and leaves the
                        // flag as it was.
                        if (resting) {//休息
                            resting = false;
                            avatarView.setBackgroundResource(R.drawable.circle_green_normal);
                            switchRestState(1);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MyAccountActivity.this);
                            builder.setTitle("\u60a8\u786e\u5b9a\u8981\u5207\u6362\u4f11\u606f\u72b6\u6001\u5417\uff1f");
                            builder.setMessage("\u8fd9\u6837\u5c06\u6536\u4e0d\u5230\u8ba2\u5355\u63a8\u9001");
                            builder.setCancelable(true);
                            // The positive button goes to MyAccountCheckListener, which receives
                            // this activity.
                            builder.setPositiveButton("\u786e\u5b9a", new MyAccountCheckListener(this));
                            builder.setNegativeButton("\u53d6\u6d88", null);
                            builder.show();
                        }
                    }
                } else {
                    showToast("\u666e\u901a\u7528\u6237\u4e0d\u80fd\u8fdb\u884c\u6539\u64cd\u4f5c");
                }
                break;
            case R.id.ll_yu_e://我的余额
                if (user.getDriver().getUserType() == 1) {
                    Intent balanceIntent = new Intent(context, MyResidualActivity.class);
                    startActivity(balanceIntent);
                } else {
                    showToast("\u666e\u901a\u7528\u6237\u4e0d\u80fd\u8fdb\u884c\u6539\u64cd\u4f5c");
                }
                break;
            case R.id.ll_ming_xi://账单明细
                if (user.getDriver().getUserType() == 1) {
                    Intent detailIntent = new Intent(context, ZhangDanActivity.class);
                    startActivity(detailIntent);
                } else {
                    showToast("\u666e\u901a\u7528\u6237\u4e0d\u80fd\u8fdb\u884c\u6539\u64cd\u4f5c");
                }
                break;
            case R.id.ll_cheng_wei://成为司机
                if (user.getDriver().getUserType() == 1) {
                    // This check uses accountInfo, not user: 3 opens the become-driver form, 0 means
                    // under review, anything else is treated as already a driver.
                    int driverState = accountInfo.getDriver().getState();
                    if (driverState == 3) {
                        Intent becomeDriverIntent = new Intent(context, ChengWeiActivity.class);
                        startActivity(becomeDriverIntent);
                    } else if (driverState == 0) {//审核中
                        AlertDialog.Builder builder = new AlertDialog.Builder(MyAccountActivity.this);
                        builder.setTitle("\u60a8\u7684\u4fe1\u606f\u6b63\u5728\u5ba1\u6838\uff0c\u8bf7\u8010\u5fc3\u7b49\u5f85");
                        builder.setCancelable(true);
                        builder.setNegativeButton("\u786e\u5b9a", null);
                        builder.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MyAccountActivity.this);
                        builder.setTitle("\u60a8\u5df2\u6210\u4e3a\u53f8\u673a");
                        builder.setCancelable(true);
                        builder.setNegativeButton("\u786e\u5b9a", null);
                        builder.show();
                    }
                } else {
                    showToast("\u666e\u901a\u7528\u6237\u4e0d\u80fd\u8fdb\u884c\u6539\u64cd\u4f5c");
                }
                break;
            case R.id.ll_bang_zhu://帮助
                Intent helpIntent = new Intent(context, XieYiActivity.class);
                startActivity(helpIntent);
                break;
            case R.id.ll_yi_jian://意见反馈
                Intent feedbackIntent = new Intent(context, YiJianActivity.class);
                startActivity(feedbackIntent);
                break;
            case R.id.ll_she_zhi://设置
                Intent settingIntent = new Intent(context, SettingActivity.class);
                startActivity(settingIntent);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every return to the screen, type-1 data is fetched again after any
        // sub-screen closes. Other users never query the server here and see only what the cached
        // user holds.
        if (user.getDriver().getUserType() == 1) {
            requestAccountInfo();
        } else {
            userNameView.setText(user.getDriver().getDrivername());
            if (!TextUtils.isEmpty(user.getDriver().getImg())) {
                // The stored image path is joined to baseUrl with no separator added, so a path
                // "img/a.png" becomes baseUrl immediately followed by "img/a.png".
                String images = ApiConstants.baseUrl + user.getDriver().getImg();
                // Logs the full avatar URL at error level on each resume.
                Log.e(" user ic url00::", images);
                com.squareup.picasso.Picasso.with(context).load(images).transform(new CircleCropTransform()).into(avatarView);
            } else {
                // With no stored image, a local mipmap is loaded instead. MemoryPolicy.NO_CACHE
                // makes Picasso skip its memory cache for this request.
                com.squareup.picasso.Picasso.with(context).load(R.mipmap.fj).memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE).transform(new CircleCropTransform()).into(avatarView);
            }
        }
    }
}
