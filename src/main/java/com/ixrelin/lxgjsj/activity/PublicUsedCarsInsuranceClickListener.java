/*
 * Selects the insurance photo slot before opening the photo dialog, so the camera listener names
 * the file with this suffix and currentPhotoView points at insuranceView.
 */
package com.ixrelin.lxgjsj.activity;

import android.view.View;

/**
 * 保险点击监听
 */
class PublicUsedCarsInsuranceClickListener implements android.view.View.OnClickListener {
    final PublicUsedCarsActivity activity;

    PublicUsedCarsInsuranceClickListener(PublicUsedCarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoSuffix = "_bao_xian.jpg";
        activity.currentPhotoView = activity.insuranceView;
        activity.photoDialog.show();
    }
}
