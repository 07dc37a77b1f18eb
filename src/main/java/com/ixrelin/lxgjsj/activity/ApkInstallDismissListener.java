/*
 * When the dialog it is attached to is dismissed, this logs the path and size of GuanYuActivity's
 * apkFile and hands that file to the system package installer through a VIEW intent.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

class ApkInstallDismissListener implements DialogInterface.OnDismissListener{

    final GuanYuActivity activity;

    ApkInstallDismissListener(GuanYuActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        Log.e("file.getPath()::",activity.apkFile.getPath());
        Log.e("file.length()::",activity.apkFile.length()+"");
        // 通过Intent安装APK文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK starts the installer in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(activity.apkFile), "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
