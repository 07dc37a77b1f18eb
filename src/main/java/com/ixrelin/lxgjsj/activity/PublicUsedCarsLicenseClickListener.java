/*
 * Selects the driving-license photo slot before opening the photo dialog, so the camera listener
 * names the file with this suffix and currentPhotoView points at drivingView.
 */
package com.ixrelin.lxgjsj.activity;

import android.view.View;

/**
 * 行驶证点击监听
 */
class PublicUsedCarsLicenseClickListener implements android.view.View.OnClickListener {
    final PublicUsedCarsActivity activity;

    PublicUsedCarsLicenseClickListener(PublicUsedCarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoSuffix = "_xing_shi.jpg";
        activity.currentPhotoView = activity.drivingView;
        activity.photoDialog.show();
    }
}
