/*
 * Shows the installed version name and, when the update row is tapped, compares the installed
 * versionCode with the version stored in updateApp. A higher stored version opens the dialog
 * shared with HomeActivity; otherwise a toast says the app is current. downloadUpdate enqueues the
 * download with GuanYuCallback. downloadFile writes the APK through HomeActivity.saveApk and then
 * dismisses downloadDialog, and that dismissal starts the install.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 关于我们: the app's version, and the offer, download and install of the stored newer one.
 */
public class GuanYuActivity extends BaseActivity {
    File apkFile;
    ProgressDialog downloadDialog;

    private TextView titleView;
    private TextView versionText;
    private LinearLayout updateLayout;
    /**
     * Stays 0 if the package lookup fails, so any stored server version above 0 then counts as
     * newer.
     */
    private int versionCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guan_yu;
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("关于我们");
        versionText = (TextView) findViewById(R.id.tv_ban_ben);
        updateLayout = (LinearLayout) findViewById(R.id.ll_geng_xin);
        downloadDialog = new ProgressDialog(this);
        downloadDialog.setMessage("正在下载新版本");
        downloadDialog.setCancelable(false);
    }

    @Override
    public void initData() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The update check compares this integer, not versionName, against the server's
            // version.
            versionCode = info.versionCode;
            versionText.setText("当前版本 " + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("initData::", e.toString());
        }
    }

    @Override
    public void initListeners() {
        updateLayout.setOnClickListener(this);
    }

    /** 检查更新: the version the start stored from the server */
    @Override
    public void onInnerClick(View v) {
        if (updateApp.getVersion() > versionCode) {
            HomeActivity.offerUpdate(this, new ConfirmUpdateListener(this),
                    new DialogCancelListener(this));
        } else {
            showToast("已是最新版本");
        }
    }

    /** 下载新版本 */
    void downloadUpdate() {
        Request request = new Request.Builder().url(updateApp.getUrl()).build();
        // Uses a new OkHttpClient for each download. enqueue returns at once and runs the request
        // off the main thread.
        new OkHttpClient().newCall(request).enqueue(new GuanYuCallback(this));
    }

    /**
     * Runs on OkHttp's thread. Saves the APK, then closes downloadDialog, whose dismissal starts
     * the install.
     */
    File downloadFile(Response response) {
        // saveApk already dismisses downloadDialog when writing fails, so only the success branch
        // dismisses it here.
        apkFile = HomeActivity.saveApk(response, downloadDialog);
        if (apkFile != null) {
            // The listener is attached before dismiss so that the install starts only once the
            // dialog has closed.
            downloadDialog.setOnDismissListener(new ApkInstallDismissListener(this));
            downloadDialog.dismiss();
        }
        return apkFile;
    }

    /** On the main thread, when the download fails. */
    void downloadFailed() {
        downloadDialog.dismiss();
        showToast(R.string.network_error);
    }
}
