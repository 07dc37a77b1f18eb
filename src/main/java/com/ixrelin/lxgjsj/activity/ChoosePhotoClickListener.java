package com.ixrelin.lxgjsj.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * "选择照片": picks a photo of the car from the gallery; the result (103) comes back as a Uri.
 */
class ChoosePhotoClickListener implements DialogInterface.OnClickListener {
    /**
     * The activity that starts the pick and later receives the photo in its result.
     */
    final PublicUsedCarsActivity activity;

    ChoosePhotoClickListener(PublicUsedCarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The result handler tells this pick apart from its other requests by 103.
        activity.startActivityForResult(intent, 103);
    }
}
