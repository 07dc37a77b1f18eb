/*
 * Selects the exterior photo slot before opening the photo dialog, so the camera listener names
 * the file with this suffix and currentPhotoView points at exteriorView.
 */
package com.ixrelin.lxgjsj.activity;

import android.view.View;

/**
 * 外观点击监听
 */
class PublicUsedCarsExteriorClickListener implements android.view.View.OnClickListener {
    final PublicUsedCarsActivity activity;

    PublicUsedCarsExteriorClickListener(PublicUsedCarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoSuffix = "_wai_guan.jpg";
        activity.currentPhotoView = activity.exteriorView;
        activity.photoDialog.show();
    }
}
