/*
 * Selects the whole-car photo slot before opening the photo dialog, so the camera listener names
 * the file with this suffix and currentPhotoView points at bodyView.
 */
package com.ixrelin.lxgjsj.activity;

import android.view.View;

/**
 * 整体点击监听
 */
class PublicUsedCarsWholeCarClickListener implements android.view.View.OnClickListener {
    final PublicUsedCarsActivity activity;

    PublicUsedCarsWholeCarClickListener(PublicUsedCarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoSuffix = "_zheng_ti.jpg";
        activity.currentPhotoView = activity.bodyView;
        activity.photoDialog.show();
    }
}
