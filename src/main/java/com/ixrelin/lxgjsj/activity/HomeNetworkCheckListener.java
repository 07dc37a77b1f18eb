/*
 * Dialog click handler for HomeActivity that starts the update download only when the network
 * monitor reports a connection; otherwise it shows a network toast.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.DialogInterface;

class HomeNetworkCheckListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    HomeNetworkCheckListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.networkMonitor.isNetworkAvailable()) {
            activity.downloadUpdate();
        } else {
            activity.showToast("请检查您的网络");
        }
    }
}
