/*
 * Loads the banner images from the server and, in the same initData, checks the stored server
 * version against the installed one. Taps on the four menu entries open their screens, and order
 * taking is limited by the driver's user type. offerUpdate and saveApk are static so that
 * GuanYuActivity reuses the same dialog and file writing. downloadUpdate shows downloadDialog and
 * enqueues the request with HomeUpdateCallback. downloadFile saves the APK and dismisses the
 * dialog, and the dialog's dismiss listener starts the install.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.network.ApiConstants;
import com.ixrelin.lxgjsj.view.RollViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 首页: the banner of adverts, and the offer of a newer app version.
 */
public class HomeActivity extends BaseActivity {
    List<String> bannerTitles = new ArrayList<>();
    List<String> imageUrls = new ArrayList<>();
    List<ImageView> dots = new ArrayList<>();
    TextView topNewsTitle;
    RollViewPager rollViewPager;
    ProgressDialog loadingDialog;
    ProgressDialog downloadDialog;
    File apkFile;

    private TextView titleView;
    private LinearLayout topNewsLayout;
    private LinearLayout dotsLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("首页");
        topNewsTitle = (TextView) findViewById(R.id.tv_top_news_title);
        topNewsLayout = (LinearLayout) findViewById(R.id.ll_top_news_viewpager);
        dotsLayout = (LinearLayout) findViewById(R.id.ll_dots);
        // The pager is built in code and added to the layout's container, not inflated from XML.
        rollViewPager = new RollViewPager(this);
        topNewsLayout.addView(rollViewPager);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("正在加载数据");
        loadingDialog.setCancelable(false);
        downloadDialog = new ProgressDialog(this);
        downloadDialog.setMessage("正在下载新版本");
        downloadDialog.setCancelable(false);
    }

    @Override
    public void initData() {
        String url = ApiConstants.baseUrl + ApiConstants.queryRollImgPath;
        httpClient.request(url, new HashMap<String, Object>(), new HomeRollImgCallback(this));
        // checkVersion reads only the stored updateApp, so it does not wait for the banner
        // request.
        checkVersion();
    }

    @Override
    public void initListeners() {
        rollViewPager.addOnPageChangeListener(new HomeBannerPageListener(this));
        rollViewPager.setOnItemClickListener(new HomeItemClickListener(this));
        findViewById(R.id.tv_jie_dan).setOnClickListener(this);
        findViewById(R.id.tv_si_ji_quan).setOnClickListener(this);
        findViewById(R.id.tv_my_account).setOnClickListener(this);
        findViewById(R.id.tv_er_shou_che).setOnClickListener(this);
    }

    @Override
    public void onInnerClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jie_dan://接单: drivers only, as in My account
                // user.getDriver() must be non-null here. Only userType 1 opens the order screen;
                // any other type gets a toast instead.
                if (user.getDriver().getUserType() == 1) {
                    startActivity(new Intent(context, ReceiveOrderActivity.class));
                } else {
                    showToast("\u666e\u901a\u7528\u6237\u4e0d\u80fd\u8fdb\u884c\u6539\u64cd\u4f5c");
                }
                break;
            case R.id.tv_si_ji_quan:
                startActivity(new Intent(context, SiJiQuanActivity.class));
                break;
            case R.id.tv_my_account:
                startActivity(new Intent(context, MyAccountActivity.class));
                break;
            case R.id.tv_er_shou_che:
                startActivity(new Intent(context, UsedDealActivity.class));
                break;
        }
    }

    /** 服务器的版本比本应用新时提示更新 */
    private void checkVersion() {
        // Starts at 0 so that a failed package lookup still lets any positive server version
        // trigger the offer.
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("checkVersion::", e.toString());
        }
        // With an installed versionCode of 5, a stored version of 6 shows the dialog, while 5 or
        // lower shows nothing.
        if (updateApp.getVersion() > versionCode) {
            // Passes the home screen's own pair of listeners; GuanYuActivity passes its own pair
            // to the same dialog.
            offerUpdate(this, new HomeNetworkCheckListener(this), new HomeEmptyClickListener(this));
        }
    }

    /** Offers the stored newer version: update now, or later. */
    static void offerUpdate(BaseActivity activity, DialogInterface.OnClickListener update,
                            DialogInterface.OnClickListener later) {
        // The title and message come from updateApp. The caller decides what each button does.
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + activity.updateApp.getName())
                .setMessage(activity.updateApp.getDescription())
                .setPositiveButton("立即更新", update)
                .setNegativeButton("暂不更新", later)
                .show();
    }

    /** 填充轮播图下方的小圆点 */
    void refreshDots() {
        PublicUsedCarsActivity.refreshDots(this, dotsLayout, dots, imageUrls);
    }

    /** 下载新版本 */
    void downloadUpdate() {
        // The dialog cannot be cancelled, so it stays up until code dismisses it.
        downloadDialog.show();
        Request request = new Request.Builder().url(updateApp.getUrl()).build();
        new OkHttpClient().newCall(request).enqueue(new HomeUpdateCallback(this));
    }

    /**
     * Runs on OkHttp's thread. Saves the APK, then closes downloadDialog, whose dismissal starts
     * the install.
     */
    File downloadFile(Response response) {
        apkFile = saveApk(response, downloadDialog);
        if (apkFile != null) {
            // Set before dismiss so the install begins only after the dialog closes. On a null
            // result, saveApk has already dismissed the dialog.
            downloadDialog.setOnDismissListener(new HomeDownloadDismissListener(this));
            downloadDialog.dismiss();
        }
        return apkFile;
    }

    /** Saves a downloaded APK to external storage; on failure closes the dialog and gives null. */
    static File saveApk(Response response, ProgressDialog dialog) {
        // Every download overwrites the same file in the external storage root, because
        // FileOutputStream truncates it.
        File file = new File(Environment.getExternalStorageDirectory(), "lxgjsj.apk");
        // try-with-resources closes both streams even when a read or a write throws.
        try (InputStream input = response.body().byteStream();
             FileOutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int length;
            // Copies at most 4096 bytes per pass until read returns -1 at the end of the body.
            while ((length = input.read(buffer)) != -1) {
                output.write(buffer, 0, length);
            }
        } catch (IOException e) {
            Log.e("downloadFile::", e.toString());
            // The caller attaches the install listener only after a non-null return.
            dialog.dismiss();
            return null;
        }
        return file;
    }
}
