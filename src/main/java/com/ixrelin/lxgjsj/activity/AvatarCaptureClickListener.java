/*
 * Handles a dialog choice by launching the camera app so that the photo is written straight to a
 * fixed file on external storage, with that file's path recorded on the activity.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

class AvatarCaptureClickListener implements DialogInterface.OnClickListener {
    final UserInfoActivity activity;

    AvatarCaptureClickListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every press reuses the same file name, so a new photo replaces the previous one. The
        // path is stored on the activity rather than locally so that it is still known once the
        // camera returns.
        this.activity.avatarPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/userIc.jpg";
        Uri imageUri = Uri.fromFile(new File(this.activity.avatarPath));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Request code 101 is what lets the activity's result callback recognise this camera
        // result.
        this.activity.startActivityForResult(intent, 101);
    }
}
