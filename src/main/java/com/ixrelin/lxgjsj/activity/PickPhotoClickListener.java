package com.ixrelin.lxgjsj.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * "选择照片": picks a photo from the gallery; the result (102) comes back as a Uri.
 */
class PickPhotoClickListener implements DialogInterface.OnClickListener {
    /**
     * The activity that starts the pick and later receives the photo in its result.
     */
    final ChengWeiNextActivity activity;

    PickPhotoClickListener(ChengWeiNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The result handler tells this pick apart from its other requests by 102.
        activity.startActivityForResult(intent, 102);
    }
}
