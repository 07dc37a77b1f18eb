/*
 * Starts the camera app to take a photo into a new file on external storage, records that path in
 * ChengWeiNextActivity.imagePath and waits for the result under request code 101.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

class TakePhotoClickListener implements DialogInterface.OnClickListener {
    final ChengWeiNextActivity activity;

    TakePhotoClickListener(ChengWeiNextActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The file name is the current time in milliseconds followed by pendingFileName, so
        // repeated shots get distinct paths; for example, a millisecond count of 12345 gives the
        // storage root, then /12345, then pendingFileName.
        activity.imagePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+System.currentTimeMillis() +activity.pendingFileName;
        Uri imageUri = Uri.fromFile(new File(activity.imagePath));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, 101);
    }
}
