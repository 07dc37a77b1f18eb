/*
 * Starts the camera for the photo slot chosen earlier: the file name is built from the current
 * time and the slot's photoSuffix, and the camera is told to write its image there.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 拍照弹窗选择拍照时候的点击监听
 */
class PublicUsedCarsCameraClickListener implements DialogInterface.OnClickListener {
    final PublicUsedCarsActivity activity;

    PublicUsedCarsCameraClickListener(PublicUsedCarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // imagePath is kept on the activity so the result for request code 102 can find the file,
        // such as <external storage>/<millis>_nei_shi.jpg.
        activity.imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                System.currentTimeMillis() + activity.photoSuffix;
        Uri originalUri = Uri.fromFile(new File(activity.imagePath));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 开启相机应用程序获取并返回图片
        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, originalUri);
        activity.startActivityForResult(intent, 102);

    }
}
