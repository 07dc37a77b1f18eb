/*
 * Runs on the UI thread after a failed update download; it dismisses HomeActivity's download
 * dialog, reached through the owning callback, and shows a network error toast.
 */
package com.ixrelin.lxgjsj.activity;

import com.ixrelin.lxgjsj.R;

class HomeUpdateFailRunnable implements Runnable {
    final HomeUpdateCallback callback;

    HomeUpdateFailRunnable(HomeUpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.downloadDialog.dismiss();
        callback.activity.showToast(R.string.network_error);
    }
}
