/*
 * Fills the seat list of PublicUsedCarsActivity from the server: on result code 1 the seatNames
 * list is rebuilt from each syscode entry's dmsm text and the adapter is notified, and otherwise a
 * network error is shown.
 */
package com.ixrelin.lxgjsj.activity;

import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.CarLicense;
import com.ixrelin.lxgjsj.network.ResultCallback;

/**
 * 获取座位数回调
 */
class PublicUsedCarsLicenseCallback extends ResultCallback {
    final PublicUsedCarsActivity activity;

    PublicUsedCarsLicenseCallback(PublicUsedCarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // No progress dialog is shown for this request, and the error paths have none to dismiss.
        super.onStart();
    }

    @Override
    public void onSuccess(String s) {
        CarLicense license = activity.gson.fromJson(s, CarLicense.class);
        if (license.getResult() == 1) {
            activity.seatNames.clear();
            for (int i = 0; i < license.getSyscode().size(); i++) {
                CarLicense.SyscodeBean bean = license.getSyscode().get(i);
                activity.seatNames.add(bean.getDmsm());
            }
            activity.seatAdapter.notifyDataSetChanged();
        } else {
            activity.showToast(R.string.network_error);
        }
    }

    @Override
    public void onError(String s) {
        activity.showToast(R.string.network_error);
        Log.e("onSuccess::", s);
    }
}
