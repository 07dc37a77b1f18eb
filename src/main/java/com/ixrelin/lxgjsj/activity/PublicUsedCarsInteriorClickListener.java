/*
 * Selects the interior photo slot before opening the photo dialog, so the camera listener names
 * the file with this suffix and currentPhotoView points at interiorView.
 */
package com.ixrelin.lxgjsj.activity;

import android.view.View;

/**
 * 内饰点击监听
 */
class PublicUsedCarsInteriorClickListener implements android.view.View.OnClickListener {
    final PublicUsedCarsActivity activity;

    PublicUsedCarsInteriorClickListener(PublicUsedCarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoSuffix = "_nei_shi.jpg";
        activity.currentPhotoView = activity.interiorView;
        activity.photoDialog.show();
    }
}
